package RenleNor;

import static org.junit.jupiter.api.Assertions.*;

import org.junit.jupiter.api.Test;

class FeedDataTest {

	@Test
	void feedModelIsNamedFeedAndCloneIsNewObject() throws Exception {
		FeedData data = new FeedData();
		assertEquals("feed", data.getFeed().name);
		assertNotSame(data.getFeed(), new FeedData().getFeed());
		Object copy = data.clone();
		assertNotSame(data, copy);
		assertInstanceOf(FeedData.class, copy);
	}
}
