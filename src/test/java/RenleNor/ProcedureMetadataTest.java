/*
 * Checks ProcedureMetadata.fromMetadataRows, which builds one procedure description from rows
 * keyed by ProcedureName, ColumnName, Direction, IsRequired and Values.
 */
package RenleNor;

import static org.junit.jupiter.api.Assertions.*;

import java.util.HashMap;
import java.util.Map;
import org.junit.jupiter.api.Test;

class ProcedureMetadataTest {

	/**
	 * Values is put separately because Map.of throws on null values, and callers pass null.
	 */
	private static HashMap<String, Object> row(String proc, String name, int direction, String values, boolean required) {
		HashMap<String, Object> row = new HashMap<>(Map.of("ProcedureName", proc, "ColumnName", name,
				"Direction", direction, "IsRequired", required, "SupportsStreams", false));
		row.put("Values", values);
		return row;
	}

	@Test
	@SuppressWarnings("unchecked")
	void fromMetadataRowsKeepsInputParametersInOrder() {
		// toString shows the first row's procedure name with a space before the inner capital, yet
		// parameter 1 is Other's PostStatus. The direction-4 Result row and the iterator@key row
		// are not counted, and Values is split on commas and trimmed.
		ProcedureMetadata m = ProcedureMetadata.fromMetadataRows(new HashMap[] {
				row("CreatePost", "PostTitle", 1, null, true),
				row("Other", "Result", 4, null, false),
				row("Other", "iterator@key", 1, null, false),
				row("Other", "PostStatus", 1, "draft , publish,private", false)});
		assertEquals("Create Post", m.toString());
		assertEquals(2, m.getParameterCount());
		assertEquals("PostTitle", m.getParameterName(0));
		assertEquals("Post Status", m.getParameterDisplayName(1));
		assertTrue(m.isParameterRequired(0));
		assertNull(m.getParameterValues(0));
		assertArrayEquals(new String[] {"draft", "publish", "private"}, m.getParameterValues(1));
		// Indexes out of range on either side give null or false instead of throwing. Null or
		// empty input gives no metadata at all.
		assertNull(m.getParameterName(-1));
		assertFalse(m.isParameterRequired(2));
		assertNull(ProcedureMetadata.fromMetadataRows(null));
		assertNull(ProcedureMetadata.fromMetadataRows(new HashMap[0]));
	}
}
