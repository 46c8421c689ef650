package transporter;

import static org.junit.jupiter.api.Assertions.assertThrows;

import java.nio.file.Path;
import java.sql.SQLException;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import server.ExampleServer;

class DisableTest {

    @Test
    void quittingDisablesThePluginWhichClosesTheDatabase(@TempDir Path folder) {
        new ExampleServer(folder.toString()).handle("quit");
        assertThrows(SQLException.class, () -> TransPorter.transPorterDatabase.executeQuery("SELECT 1"));
    }
}
