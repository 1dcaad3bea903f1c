/*
 * Runs Example.main with standard output captured and compares the whole printed trace: the config
 * screen edits, then the hook landing on the plate, the rod use and the plate breaking.
 */
import static org.junit.jupiter.api.Assertions.assertEquals;

import java.io.*;
import java.nio.file.*;
import org.junit.jupiter.api.Test;

class ExampleTest {
	@Test
	void examplePlaysEveryJob() throws Exception {
		Path file = Path.of("config/stasisrods.json");
		Files.deleteIfExists(file);
		var out = new ByteArrayOutputStream();
		System.setOut(new PrintStream(out));
		Example.main(new String[0]);
		// Unlike deleteIfExists, this fails the test if typing 3 never saved the config file.
		Files.delete(file);
		assertEquals("""
				[Stasis Rods, Fishing rod damage: 1], typed -1: false, typed 3: true, [Stasis Rods, Fishing rod damage: 3], closes to its parent: true
				hook lands: [neighbours, BLOCK_ACTIVATE, click_on], rod [plate_pos, named, plate_dim] damage 0, entities 0
				used: [neighbours, BLOCK_DEACTIVATE, click_off], rod [named] damage 3, entities 0
				plate broken: [], rod [named] damage 3, entities 1
				""", out.toString());
	}
}
