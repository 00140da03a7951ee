package RenleNor;

import static org.junit.jupiter.api.Assertions.*;

import org.junit.jupiter.api.Test;

class DavPropertyNameTest {

	@Test
	void cloneIsNewObject() throws Exception {
		DavPropertyName name = new DavPropertyName();
		Object copy = name.clone();
		assertNotSame(name, copy);
		assertInstanceOf(DavPropertyName.class, copy);
	}
}
