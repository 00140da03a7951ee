/*
 * Tests DriverSettings.load on connection properties. It covers number, boolean and text settings,
 * case-insensitive keys, a system property fallback for telemetry, log file paths resolved against
 * Location or the working directory, and load taking effect only once until reset.
 */
package RenleNor;

import static org.junit.jupiter.api.Assertions.*;

import java.io.File;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;

class DriverSettingsTest {
	@AfterEach
	void clear() {
		System.clearProperty("DisableTelemetry");
	}

	private static DriverSettings load(String... pairs) {
		ConnectionProperties p = new ConnectionProperties();
		// Arguments alternate key and value.
		for (int i = 0; i < pairs.length; i += 2) {
			p.set(pairs[i], pairs[i + 1]);
		}
		DriverSettings s = new DriverSettings();
		s.load(p);
		return s;
	}

	@Test
	void loadReadsEveryKind() {
		System.setProperty("DisableTelemetry", "true");
		// The lower-case key is still read. "abc" for MaxPrecision yields 0, and an unset
		// DateColumnSize stays null. "yes" and "on" read as true. QueryPassthroughAlternativeName
		// names the key Passthru, whose true wins over QueryPassthrough false.
		DriverSettings s = load("DefaultColumnSize", "200", "maxkeycolumnsize", "30", "MaxScale", "6", "MaxPrecision", "abc",
				"Offline", "yes", "QueryPassthroughAlternativeName", "Passthru", "Passthru", "true",
				"QueryPassthrough", "false", "ReturnViewsAsTables", "on",
				"QueryEngineMode", "casesensitive", "Location", "/data/loc", "Logfile", "log.txt");
		assertEquals(200, s.defaultColumnSize);
		assertEquals(30, s.maxKeyColumnSize);
		assertEquals(6, s.maxScale);
		assertEquals(0, s.maxPrecision);
		assertNull(s.dateColumnSize);
		assertTrue(s.offline);
		assertTrue(s.queryPassthrough);
		assertTrue(s.disableTelemetry);
		// True although no key here sets it.
		assertTrue(s.returnCatalog);
		assertTrue(s.returnViewsAsTables);
		assertTrue(s.caseSensitive);
		// A relative Logfile is joined to Location.
		assertEquals(new File("/data/loc", "log.txt").getPath(), s.logFile);
	}

	@Test
	void connectionTelemetryWinsAndLogPaths() throws Exception {
		System.setProperty("DisableTelemetry", "true");
		DriverSettings s = load("DisableTelemetry", "false", "Logfile", "x.log");
		// The connection's false overrides the system property's true.
		assertFalse(s.disableTelemetry);
		// With no Location, a relative log file resolves against the working directory, and a URL
		// is kept as given.
		assertEquals(new File(new File(".").getCanonicalPath(), "x.log").getPath(), s.logFile);
		assertEquals("http://h/x.log", load("Logfile", "http://h/x.log", "Location", "/l").logFile);
	}

	@Test
	void loadsOnceUntilReset() {
		ConnectionProperties p = new ConnectionProperties();
		p.set("Views", "v1");
		DriverSettings s = new DriverSettings();
		s.load(p);
		p.set("views", "v2");
		s.load(p);
		// The second load is ignored, even with the new value under a lower-case key, until reset.
		assertEquals("v1", s.views);
		s.reset();
		s.load(p);
		assertEquals("v2", s.views);
	}
}
