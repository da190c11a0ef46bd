package co.cyraren.forcefield;

import static org.junit.Assert.*;

import java.io.*;
import java.nio.file.*;

import org.bukkit.*;
import org.junit.*;

public class ForcefieldTest {

    private static final Path CONFIG = Paths.get("target/plugins/Forcefield/config.yml");
    private static final String PREFIX = "ann reads: \u00a79Forcefield> \u00a7r";
    private final ByteArrayOutputStream out = new ByteArrayOutputStream();

    @Before
    public void start() throws Exception {
        // The stubs report every effect by printing, so this redirection is what run() reads back.
        System.setOut(new PrintStream(out));
        new Server(new File("target/plugins"));
    }

    @After
    public void stop() throws IOException {
        Files.delete(CONFIG);
        Helper.getHelper().getForcefielded().clear();
    }

    private String run(String... lines) throws Exception {
        // Drops earlier output so that only the effects of these lines are returned.
        out.reset();
        for (String line : lines) {
            Bukkit.getServer().run(line);
        }
        return out.toString();
    }

    private String runWithForcefield(String... lines) throws Exception {
        assertEquals(PREFIX + "Forcefield toggled.\n", run("join ann forcefield.use", "command ann /forcefield"));
        return run(lines);
    }

    @Test
    public void startWritesConfigOnlyWhereMissing() throws Exception {
        Files.write(CONFIG, "messages:\n  toggled: On.".getBytes());
        // Builds a second server over the hand-written file; the custom message shows that the
        // existing file was not replaced by the defaults.
        start();
        assertEquals(PREFIX + "On.\n", run("join ann forcefield.use", "command ann /forcefield"));
    }

    @Test
    public void commandTogglesWithPermission() throws Exception {
        // The second toggle turns the forcefield off again, so bob moving next to ann gets no
        // push.
        assertEquals(PREFIX + "Forcefield toggled.\n", runWithForcefield("command ann /forcefield", "join bob", "move bob 1 0 1"));
    }

    @Test
    public void commandRefusedWithoutPermission() throws Exception {
        assertEquals(PREFIX + "\u00a7c\u00a7lSorry!\u00a7rYou do not have the required permission to use this.\n",
                run("join ann", "join bob", "command ann /forcefield", "command ann /forcefield on", "move bob 1 0 1"));
    }

    @Test
    public void forcefieldBlocksDamage() throws Exception {
        assertEquals("ann takes no damage\nbob takes damage\n", runWithForcefield("join bob", "damage ann", "damage bob"));
    }

    @Test
    public void movePushesPlayersWithinThreeBlocks() throws Exception {
        run("join cat", "join dan forcefield.bypass", "join eve", "move cat -3 -3 3", "move eve 0 0 4");
        // Cat sits at exactly 3 on every axis and is pushed, so the reach includes its bound; eve
        // at z 4 is beyond it, and dan, who holds the bypass permission, is not pushed.
        assertEquals("cat is pushed -0.5 1.0 0.5\ndan hears FIRE_IGNITE at -3.0 -3.0 3.0\n", runWithForcefield("move dan 1 1 1"));
    }

    @Test
    public void pushProtectsFromDamageFor120Ticks() throws Exception {
        runWithForcefield("join bob", "move bob 1 0 1");
        // Damage after 119 ticks is still cancelled, and after the 120th tick it goes through.
        assertEquals("bob takes no damage\nbob takes damage\n", run("tick 119", "damage bob", "tick 1", "damage bob"));
        // Overwrites the config without a restart, so the next push must pick up the changed
        // setting.
        Files.write(CONFIG, "damage_protection: false".getBytes());
        run("move bob 1 0 1");
        assertEquals("bob takes damage\n", run("damage bob"));
    }

    @Test
    public void quitTurnsForcefieldOff() throws Exception {
        assertEquals("", runWithForcefield("quit ann", "join ann", "join bob", "move bob 1 0 1"));
    }
}
