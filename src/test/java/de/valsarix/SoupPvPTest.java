/*
 * Drives the plug-in end to end through the stub Server and checks everything it prints. Before
 * each test, System.out is redirected into a buffer and a new Server loads the plug-in into a
 * fresh temporary folder. Console messages, chat lines tagged "[to Name]" and the server's own
 * event and status lines all become comparable text. play runs scripted lines and returns only
 * what they printed, and edit rewrites config.yml by plain text replacement. The plug-in's config
 * is cached once read, so a test that edits the file must reload it, directly or through the
 * reload command, before the change can show.
 */
package de.valsarix;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import de.valsarix.main.Main;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.PrintStream;
import java.nio.file.Files;
import java.nio.file.Path;

import org.bukkit.Bukkit;
import org.bukkit.Server;
import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class SoupPvPTest {
	
	/**
	 * The chat prefix the plug-in is expected to put before its messages, with the colour codes
	 * already in § form.
	 */
	private static final String PREFIX = "§7[§3SoupPvP§7] ";
	
	/**
	 * A new folder per test means each test starts without config.yml, so the file asserted at
	 * enable is freshly written.
	 */
	@Rule
	public TemporaryFolder folder = new TemporaryFolder();
	/**
	 * Collects everything printed while a test runs, because the stub sends played lines, console
	 * and chat messages all through System.out.
	 */
	private final ByteArrayOutputStream out = new ByteArrayOutputStream();
	private final PrintStream stdout = System.out;
	private Server server;
	private Path config;
	
	@Before
	public void enable() throws Exception {
		// Redirected before the server loads, so the enable message printed during load lands in
		// the buffer. Autoflush keeps the buffer current when it is read.
		System.setOut(new PrintStream(out, true, "UTF-8"));
		server = new Server();
		server.load(folder.getRoot());
		// The data folder is the plug-in name from plugin.yml under the temporary root, and
		// config.yml sits inside it.
		config = folder.getRoot().toPath().resolve("SoupPvP/config.yml");
	}
	
	@After
	public void restoreOut() {
		System.setOut(stdout);
	}
	
	private String play(String... lines) throws IOException {
		// Cleared first, so the result holds only what these lines print and not the enable
		// message or earlier calls.
		out.reset();
		for (String line : lines) {
			server.play(line);
		}
		return out.toString("UTF-8");
	}
	
	private void edit(String from, String to) throws IOException {
		// A literal text replace on the YAML: the searched text, e.g. "safeSword: true", must
		// appear verbatim or the file stays unchanged. Both conversions use the platform's default
		// charset.
		Files.write(config, new String(Files.readAllBytes(config)).replace(from, to).getBytes());
	}
	
	@Test
	public void enableSavesConfigAndBothSendMessages() throws IOException {
		assertTrue(Files.exists(config));
		// Nothing was reset since setup, so the buffer holds exactly the enable output.
		assertEquals(PREFIX + "§aPlugin enabled!\n", out.toString("UTF-8"));
		out.reset();
		server.disable();
		assertEquals(PREFIX + "§cPlugin disabled!\n", out.toString("UTF-8"));
	}
	
	@Test
	public void soupGivesOneSoupToSenderOrNamedPlayer() throws IOException {
		// Alice holds the soup permission and Bob joins with none. Each /soup puts one soup into
		// the target's hand slot, so both end with a single soup.
		assertEquals("Alice: health 20.0, hand MUSHROOM_SOUP, items {MUSHROOM_SOUP=1}\n"
				+ "Bob: health 20.0, hand MUSHROOM_SOUP, items {MUSHROOM_SOUP=1}\n",
				play("join Alice SoupPvP.command.Soup", "join Bob", "Alice /soup", "Alice /soup Bob", "Alice status", "Bob status"));
		// Carl never joined, so the lookup finds no player and the not-online message goes to the
		// sender.
		assertEquals("[to Alice] " + PREFIX + "§cThis Player is not online!\n", play("Alice /soup Carl"));
		// A usage line follows the refusal, so the command reports false and the stub Command
		// sends the usage.
		assertEquals("[to Bob] " + PREFIX + "§cNo Permission!\n[to Bob] /soup <Player>\n", play("Bob /soup"));
		// Console lines carry no "[to ...]" tag because the stub console prints messages as they
		// are.
		assertEquals(PREFIX + "§cYou must be a Player!\n/soup <Player>\n", play("console /soup"));
	}
	
	@Test
	public void fullinvFillsEverySlotButKeepsTheHand() throws IOException {
		play("join Alice SoupPvP.command.fullinv", "join Bob", "Alice hold DIAMOND_SWORD", "Bob hold BOWL");
		// 35 soups = 36 inventory slots minus the hand slot, which keeps the sword. The usage line
		// appears even on success.
		assertEquals("[to Alice] /fullinv <Player>\nAlice: health 20.0, hand DIAMOND_SWORD, items {MUSHROOM_SOUP=35, DIAMOND_SWORD=1}\n",
				play("Alice /fullinv", "Alice status"));
		assertEquals("[to Alice] /fullinv <Player>\nBob: health 20.0, hand BOWL, items {MUSHROOM_SOUP=35, BOWL=1}\n",
				play("Alice /fullinv Bob", "Bob status"));
		assertEquals("[to Alice] " + PREFIX + "§cThis Player is not online!\n[to Alice] /fullinv <Player>\n", play("Alice /fullinv Carl"));
	}
	
	@Test
	public void soupPvPShowsHelpAndReloads() throws IOException {
		// Both players see the help, but only Alice also has the reload permission.
		play("join Alice SoupPvP.command.soupvp SoupPvP.command.reload", "join Bob SoupPvP.command.soupvp");
		assertEquals("[to Alice] §6======= §3SoupPvP§6 =========\n[to Alice] §e§lcommands:\n[to Alice] §9§l/soupPvP <reload>\n"
				+ "[to Alice] §9§l/soup <Player>\n[to Alice] §9§l/fullinv <Player>\n[to Alice] §6========================\n"
				+ "[to Alice] /SoupPvP <reload>\n", play("Alice /SoupPvP"));
		// No reloadConfig here: the new text can only appear below if the reload command rereads
		// the file before it sends its message.
		edit("You reloaded the config!", "Reloaded!");
		assertEquals("[to Alice] " + PREFIX + "§aReloaded!\n[to Alice] /SoupPvP <reload>\n", play("Alice /SoupPvP reload"));
		assertEquals("[to Bob] " + PREFIX + "§cNo Permission!\n[to Bob] /SoupPvP <reload>\n", play("Bob /SoupPvP reload"));
	}
	
	@Test
	public void rightClickWithSoupHealsUpToFull() throws IOException {
		// Traced: at 10 health a soup gives 15 and turns into a bowl. At 18 the gain stops at the
		// maximum of 20. At 20 with soupnoob on, the click is cancelled but the soup stays. A left
		// click is left alone and changes nothing.
		assertEquals("click cancelled\nAlice: health 15.0, hand BOWL, items {BOWL=1}\n"
				+ "click cancelled\nAlice: health 20.0, hand BOWL, items {BOWL=1}\n"
				+ "click cancelled\nAlice: health 20.0, hand MUSHROOM_SOUP, items {MUSHROOM_SOUP=1}\n"
				+ "click not cancelled\nAlice: health 10.0, hand MUSHROOM_SOUP, items {MUSHROOM_SOUP=1}\n",
				play("join Alice", "Alice hold MUSHROOM_SOUP", "Alice health 10", "Alice click RIGHT_CLICK_AIR", "Alice status",
						"Alice hold MUSHROOM_SOUP", "Alice health 18", "Alice click RIGHT_CLICK_BLOCK", "Alice status",
						"Alice hold MUSHROOM_SOUP", "Alice click RIGHT_CLICK_AIR", "Alice status", "Alice health 10", "Alice click LEFT_CLICK_AIR", "Alice status"));
		// With soupnoob off, a soup is used up even at full health, as the next expectation shows.
		edit("soupnoob: true", "soupnoob: false");
		Main.plugin.reloadConfig();
		assertEquals("click cancelled\nAlice: health 20.0, hand BOWL, items {BOWL=1}\n", play("Alice health 20", "Alice click RIGHT_CLICK_AIR", "Alice status"));
		// A health scale of 40 must not raise the cap: the next soup at 18 still ends at 20.0.
		Bukkit.getPlayer("Alice").setHealthScale(40);
		assertEquals("click cancelled\nAlice: health 20.0, hand BOWL, items {BOWL=1}\n",
				play("Alice hold MUSHROOM_SOUP", "Alice health 18", "Alice click RIGHT_CLICK_AIR", "Alice status"));
	}
	
	@Test
	public void hungerIsCancelledOnlyWithNoHunger() throws IOException {
		assertEquals("hunger cancelled\n", play("join Alice", "Alice hunger"));
		edit("noHunger: true", "noHunger: false");
		Main.plugin.reloadConfig();
		assertEquals("hunger not cancelled\n", play("Alice hunger"));
	}
	
	@Test
	public void swordStaysInHandOnlyWithSafeSword() throws IOException {
		// The warning comes before "drop cancelled" because the listener sends it inside
		// callEvent, before the stub prints the result.
		assertEquals("[to Alice] " + PREFIX + "§cYou can't drop your sword!\ndrop cancelled\n"
				+ "Alice: health 20.0, hand DIAMOND_SWORD, items {DIAMOND_SWORD=1}\n",
				play("join Alice", "Alice hold DIAMOND_SWORD", "Alice drop", "Alice status"));
		// A bowl is no sword, so the drop goes ahead and the stub clears the hand.
		assertEquals("drop not cancelled\n", play("Alice hold BOWL", "Alice drop"));
		edit("safeSword: true", "safeSword: false");
		Main.plugin.reloadConfig();
		assertEquals("drop not cancelled\n", play("Alice hold IRON_SWORD", "Alice drop"));
	}
	
	@Test
	public void configWritesMissingDefaultsAndKeepsValues() throws IOException {
		// Replaces the whole file with one changed key and nothing else.
		Files.write(config, "soupregeneration: 7\n".getBytes());
		Main.plugin.config();
		// reloadConfig builds a fresh configuration without defaults. The next checks pass only if
		// config() wrote the missing keys into the file, and the 7 shows it kept the existing
		// value.
		Main.plugin.reloadConfig();
		assertEquals(7, Main.plugin.getConfig().getInt("soupregeneration"));
		assertTrue(Main.plugin.getConfig().getBoolean("safeSword"));
		assertEquals("&cYou can't drop your sword!", Main.plugin.getConfig().getString("messages.saveSword"));
	}

}
