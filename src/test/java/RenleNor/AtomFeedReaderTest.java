/*
 * Drives AtomFeedReader over small in-memory feeds and records every listener callback as a
 * string, so tests compare the exact event order. Feed properties come first, then per entry its
 * texts, links and one item event, then a final count. Further tests cover a leading byte order
 * mark, the MaxEntries option, and an error leaving the reader closed until resetState.
 */
package RenleNor;

import static org.junit.jupiter.api.Assertions.*;

import java.io.ByteArrayInputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import org.junit.jupiter.api.Test;

class AtomFeedReaderTest {
	/**
	 * The padded, upper-case xml:lang is what getLanguage returns trimmed and lower-cased.
	 */
	static final String FEED = "<feed xml:lang=' EN-us '><title>News</title>"
			+ "<entry><id>e1</id><updated>d1</updated><link rel='self' href='/1'/></entry><entry><id>e2</id></entry></feed>";
	final List<String> ev = new ArrayList<>();
	final AtomFeedReader reader = new AtomFeedReader(new FeedListener() {
		public void onProperty(String key, String value) { ev.add(key + "=" + value); }
		public void onText(int col, String text) { ev.add(col + ":" + text); }
		public void onItem(String id, int index, String updated) { ev.add("item " + id + index + updated); }
		public void onLink(String el, String rel, String href, String type, String title, boolean inEntry) { ev.add(el + rel + href + inEntry); }
		public void onCount(int count) { ev.add("count " + count); }
		public void onError(int code, String message) { ev.add("error " + code); }
	}, null);

	void read(String xml) throws EngineException {
		reader.readFeed(new ByteArrayInputStream(xml.getBytes()));
	}

	@Test
	void feedReachesListener() throws Exception {
		read(FEED);
		// The number before each text is the entry's index: 0 for e1, 1 for e2. The item event
		// follows its entry's children with id, index and updated, and updated is null when
		// absent. The link reports element, rel, href and that it sits in an entry.
		assertEquals(List.of("title=News", "0:e1", "0:d1", "entryself/1true", "item e10d1", "1:e2", "item e21null", "count 2"), ev);
		assertEquals("en-us", reader.getLanguage());
	}

	@Test
	void byteOrderMarkReadsLikeNone() throws Exception {
		String feed = FEED.replace("News", "Caf\u00e9");
		reader.readFeed(new ByteArrayInputStream(feed.getBytes(StandardCharsets.UTF_8)));
		List<String> plain = new ArrayList<>(ev);
		ev.clear();
		// Bytes with a UTF-8 byte order mark must give the same events, including the decoded
		// non-ASCII title.
		reader.readFeed(new ByteArrayInputStream(("\ufeff" + feed).getBytes(StandardCharsets.UTF_8)));
		assertEquals(plain, ev);
		assertTrue(ev.contains("title=Caf\u00e9") && ev.contains("count 2"), ev.toString());
	}

	@Test
	void maxEntriesLimitsItems() throws Exception {
		// Given a value, readOption sets the option; given null, it returns the current value as
		// text.
		reader.readOption(new ConfigOption("MaxEntries", "1"));
		assertEquals("1", reader.readOption(new ConfigOption("MaxEntries", null)));
		read(FEED);
		// Reading stops after one entry: e2 gives no events and the count is 1.
		assertEquals(List.of("title=News", "0:e1", "0:d1", "entryself/1true", "item e10d1", "count 1"), ev);
	}

	@Test
	void errorsCloseAndReset() throws Exception {
		// A mismatched closing tag is reported as error code 2 to the listener before the
		// exception.
		assertThrows(EngineException.class, () -> read("<feed><entry></feed>"));
		assertEquals("error 2", ev.get(ev.size() - 1));
		// After closeStreams(true), both readFeed and the secondary parser throw until resetState.
		reader.closeStreams(true);
		assertThrows(EngineException.class, () -> read(FEED));
		assertThrows(EngineException.class, () -> reader.secondaryXml.parse("<a/>"));
		reader.resetState();
		read(FEED);
	}
}
