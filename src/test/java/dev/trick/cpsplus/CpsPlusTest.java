/*
 * Checks the config file round trip and the one-second press count inside the test JVM. It checks
 * the HUD and the mod's screens by running the game's main class as a child process, feeding it
 * commands and comparing the lines it prints.
 */
package dev.trick.cpsplus;

import static org.junit.jupiter.api.Assertions.*;

import dev.trick.cpsplus.config.ModConfig;
import dev.trick.cpsplus.util.CpsTracker;
import java.nio.file.*;
import org.junit.jupiter.api.Test;

class CpsPlusTest {
    /**
     * The child runs in dir as its working directory, so its config file is
     * dir/config/cpsplus.json. Each semicolon becomes a line break, giving one command per line.
     * Closing stdin ends the child's read loop, which lets readAllBytes return.
     */
    static String start(String dir, String input) throws Exception {
        Files.createDirectories(Path.of(dir));
        Process game = new ProcessBuilder("java", "-cp", System.getProperty("java.class.path"),
                "net.minecraft.client.main.Main").directory(Path.of(dir).toFile()).start();
        game.getOutputStream().write(input.replace(';', '\n').getBytes());
        game.getOutputStream().close();
        return new String(game.getInputStream().readAllBytes());
    }

    static String fresh(String dir, String input) throws Exception {
        Files.deleteIfExists(Path.of(dir, "config/cpsplus.json"));
        return start(dir, input);
    }

    @Test
    void configRules() throws Exception {
        // This test runs in the test JVM's working directory, so save and load use
        // config/cpsplus.json there.
        ModConfig.get().xPos = 77;
        ModConfig.save();
        ModConfig.get().xPos = 1;
        ModConfig.load();
        assertEquals(77, ModConfig.get().xPos);
        // A string where an int is wanted makes Gson throw, so load falls back to a new config and
        // xPos is back to its default of 5.
        Files.writeString(Path.of("config/cpsplus.json"), "{\"xPos\": \"a\"}");
        ModConfig.load();
        assertEquals(5, ModConfig.get().xPos);
        ModConfig.get().textColor = 0x123456;
        assertEquals(0xFF123456, ModConfig.get().opaqueTextColor());
    }

    @Test
    void pressesOfTheLastSecondCount() throws Exception {
        // With presses at about 0 and 600 ms, the count at 600 sees both; at about 1100 the first
        // is over 1000 ms old and is dropped, leaving 1.
        CpsTracker.recordLeft();
        Thread.sleep(600);
        CpsTracker.recordLeft();
        assertEquals(2, CpsTracker.getLeftCps());
        Thread.sleep(500);
        assertEquals(1, CpsTracker.getLeftCps());
    }

    @Test
    void hud() throws Exception {
        String out = fresh("hud", "press 0;press 0;press 1;frame;f1;frame;f1;modmenu;click 12 55;esc;frame;"
                + "modmenu;click 12 77;esc;frame;modmenu;click 12 55;click 12 33;esc;frame");
        // Each editor visit prints its title on opening and none on esc; the frame taken while f1
        // has hidden the HUD is expected to print nothing.
        String editor = "screen CPS Plus\nscreen none\n";
        assertEquals("text \"LMB: 2  RMB: 1\" 5 5 #FFFFFFFF shadow\n" + editor
                + "text \"RMB: 1\" 5 5 #FFFFFFFF shadow\n" + editor + editor, out);
    }

    @Test
    void editorSavesEachChange() throws Exception {
        String out = fresh("editor", "modmenu;click 12 55;click 12 77;click 12 99;click 12 122;click 12 150;"
                + "type 700;type;type -;type ab;frame;click 95 150;type -5;click 565 5;drag 99 99;release 99 99;"
                + "frame;click 15 175;click 12 33;click 300 340");
        assertTrue(out.contains("\"X: 560   Y: 5\"") && out.contains("\"X: 94   Y: 94\""), out);
        assertTrue(out.endsWith("screen none\n"));
        out = start("editor", "modmenu;frame");
        for (String line : "[ ] Enable HUD,[ ] Show Left,[ ] Show Right,[ ] Text Shadow,Red,X: 5   Y: 5".split(",")) {
            assertTrue(out.contains(line), line);
        }
    }

    @Test
    void advancedColorPicker() throws Exception {
        String out = fresh("cloth", "modmenu;click 20 200;click 20 100;type 42;click 20 140;type #00FF00;"
                + "click 20 30;type maybe;click 400 340;esc;frame;modmenu;click 20 200;click 20 100;type 9;"
                + "click 200 340;esc;frame");
        // Save Changes spans x 325 to 475 and Cancel x 165 to 315, both at y 332 to 352, so the
        // first visit saves and the second, clicking 200 340, cancels and keeps 42. The text boxes
        // sit 22 px apart from y 28, so y 30, 100 and 140 hit the first, fourth and sixth boxes.
        String hud = "screen none\ntext \"LMB: 0  RMB: 0\" 42 5 #FF00FF00 shadow\n";
        assertEquals("screen CPS Plus\nscreen CPS Plus Configuration\nscreen CPS Plus\n" + hud
                + "screen CPS Plus\nscreen CPS Plus Configuration\nscreen CPS Plus\n" + hud, out);
    }
}
