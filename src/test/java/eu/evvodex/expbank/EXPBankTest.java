/*
 * Runs the built plugin in the stub server, feeds each test a script of console lines and searches
 * the captured output. After each player line the stub prints that player's level and, while the
 * named sign is tracked, its four lines joined by bars.
 */
package eu.evvodex.expbank;

import static java.nio.charset.StandardCharsets.UTF_8;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.nio.file.Files;
import java.nio.file.Path;
import org.junit.jupiter.api.Test;
import stub.Server;

class EXPBankTest {

    /**
     * Server.main reads the script from System.in until it runs out, so an empty script only
     * enables and then disables the plugin.
     */
    private static String play(String plugin, String lines) throws Exception {
        var out = System.out;
        var printed = new ByteArrayOutputStream();
        System.setIn(new ByteArrayInputStream(lines.getBytes(UTF_8)));
        System.setOut(new PrintStream(printed, true, UTF_8));
        Server.main(new String[] {plugin});
        System.setOut(out);
        return printed.toString(UTF_8);
    }

    @Test
    void enablesOnlyForItsAuthor() throws Exception {
        assertTrue(play("target/classes", "").contains("§7EXPBank > §aEnabled Module (EXPBank) 1.0\n"));
        var copy = Files.createTempDirectory("plugin");
        // Only plugin.yml is copied, with its author changed; the expected output has no status
        // line because the stub's loop stops once the plugin disables itself.
        Files.writeString(copy.resolve("plugin.yml"), Files.readString(Path.of("target/classes/plugin.yml")).replace("ExampleDev", "Eve"));
        assertEquals("§cError occurred while enabling EXPBank 1.0 (Wrong Author!)\n§7EXPBank > §cDisabled Module (EXPBank) 1.0\n",
                play(copy.toString(), "alice writes s OAK_SIGN [expBank]"));
    }

    @Test
    void infoCommand() throws Exception {
        String out = play("target/classes", "alice /expbank\nconsole /expbank");
        assertTrue(out.contains("[alice] Plugin Name // EXPBank\n[alice] Version // 1.0\n"
                + "[alice] Developed by  // ExampleDev\n[alice] API version // 1.16\n"));
        assertTrue(out.contains("alice: level 0\n§7"));
    }

    @Test
    void writingSigns() throws Exception {
        // The stub pads sign text with three bars so it always splits into four lines; per the
        // expectations, plain sign d stays as typed, while c, whose first line already reads
        // §aExpBank, has its write cancelled and shows no sign.
        assertTrue(play("target/classes", "alice writes a OAK_WALL_SIGN [EXPBANK]|x|y|bob\nalice writes b WARPED_SIGN [expBankf]|||alice\n"
                + "alice writes c OAK_SIGN §aExpBank|alice|9\nalice writes d OAK_SIGN hi").contains("a: §aExpBank|alice|0|bob\n"
                + "alice: level 0, b: §aExpBank|GommeHD|20|\nalice: level 0\nalice: level 0, d: hi|||\n"));
    }

    @Test
    void clicks() throws Exception {
        String refused = "[eve action bar] §cDas ist nicht Deins!\neve: level 0 0\n";
        // The replaceAll cuts each sign status down to the stored count, so alice going from 3 0
        // to 2 1 is one level moved by a right click; sneaking moves all, left clicks move levels
        // back, bob on the fourth line may use it, and eve is refused twice.
        assertTrue(play("target/classes", "alice level 3\nalice writes s OAK_SIGN [expBank]|||bob\nalice left s\nalice right s\n"
                + "alice sneak true\nalice right s\nbob right s\nbob left s\nbob sneak true\nbob left s\neve right s\neve left s")
                .replaceAll(", s: §aExpBank\\|alice\\|(\\d+)\\|bob", " $1").contains("alice: level 3 0\nalice: level 3 0\n"
                + "alice: level 2 1\nalice: level 2\nalice: level 0 3\nbob: level 0 3\nbob: level 1 2\nbob: level 1\n"
                + "bob: level 3 0\n" + refused + refused));
    }

    @Test
    void breaking() throws Exception {
        assertTrue(play("target/classes", "alice level 2\nalice writes s OAK_SIGN [expBank]\nalice right s\nbob breaks s\nalice breaks s")
                .contains("[bob action bar] §cDas ist nicht deine Bank!\nbob: level 0, s: §aExpBank|alice|1|\nalice: level 2\n§7"));
    }
}
