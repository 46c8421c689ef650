package transporter;

import static java.nio.charset.StandardCharsets.UTF_8;

import java.io.IOException;
import java.io.OutputStreamWriter;
import java.io.Writer;
import java.nio.file.Files;
import java.nio.file.Path;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.io.TempDir;

/**
 * Runs the example server in a JVM of its own (the plugin keeps its platforms in static lists) on a
 * fresh plugin folder that holds the project's asset bundle.
 */
abstract class ExampleServerRun {

    @TempDir
    Path folder;

    @BeforeEach
    void copyBundle() throws IOException {
        Files.createDirectories(folder.resolve("Assets"));
        Files.copy(Path.of("Assets/transport.bundle"), folder.resolve("Assets/transport.bundle"));
    }

    /** Everything the server printed for these action lines; end of input quits it. */
    String run(String... lines) throws Exception {
        Process server = new ProcessBuilder(Path.of(System.getProperty("java.home"), "bin", "java").toString(), "-cp",
                System.getProperty("java.class.path"), "server.ExampleServer", folder.toString())
                .redirectErrorStream(true).start();
        try (Writer in = new OutputStreamWriter(server.getOutputStream(), UTF_8)) {
            in.write(String.join("\n", lines) + "\n");
        }
        String out = new String(server.getInputStream().readAllBytes(), UTF_8);
        server.waitFor();
        return out;
    }

    /** The parts of the output that start at each "show": a player's place and what they see. */
    static String[] views(String out) {
        return out.split("\n(?=\\S+ is at )");
    }

    /** The list entries, "platform | owner", in a view. */
    static List<String> entries(String view) {
        return view.lines().filter(line -> line.contains(" sees: ") && line.contains(" | ")).collect(Collectors.toList());
    }

    static boolean has(String out, String line) {
        return out.lines().anyMatch(line::equals);
    }

    static long count(String out, String line) {
        return out.lines().filter(line::equals).count();
    }

    /** The rows of a query on the world's database, columns joined by "|". */
    List<String> rows(String sql) throws SQLException {
        List<String> rows = new ArrayList<>();
        try (Connection db = DriverManager.getConnection("jdbc:sqlite:" + folder.resolve("World/database.db"));
                ResultSet result = db.createStatement().executeQuery(sql)) {
            while (result.next()) {
                List<String> row = new ArrayList<>();
                for (int column = 1; column <= result.getMetaData().getColumnCount(); column++) {
                    row.add(result.getString(column));
                }
                rows.add(String.join("|", row));
            }
        }
        return rows;
    }

    /** The player places a platform where they stand, from the crafting menu. */
    static String place(String name) {
        return "click " + name + " TransPorters\nclick " + name + " Platform 1";
    }

    /** On the platform where the player stands: F, Settings, type the text, click the button, close. */
    static String onSettings(String name, String typed, String button) {
        return "key " + name + " F\nclick " + name + " < Settings >\ntype " + name + " " + typed + "\nclick " + name + " "
                + button + "\nclick " + name + " X";
    }

    /**
     * alice owns nine platforms at x = 0 to 80 (an admin raised her allowance) and bob the newest,
     * renamed "Tower", at 90; both then stand at 0.
     */
    static String tenPlatforms() {
        StringBuilder lines = new StringBuilder("join alice 1001\n" + place("alice") + "\njoin root 1 admin\n"
                + onSettings("root", "20", ">Set New Allowance<"));
        for (int x = 10; x <= 80; x += 10) {
            lines.append("\nmove alice ").append(x).append(" 0 0\n").append(place("alice"));
        }
        return lines + "\njoin bob 1002\nmove bob 90 0 0\n" + place("bob") + "\n" + onSettings("bob", "Tower", ">ReName<")
                + "\nmove alice 0 0 0\nmove bob 0 0 0";
    }
}
