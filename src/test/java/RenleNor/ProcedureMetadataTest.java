package RenleNor;

import static org.junit.jupiter.api.Assertions.*;

import java.util.HashMap;
import org.junit.jupiter.api.Test;

class ProcedureMetadataTest {

	@SuppressWarnings("unchecked")
	private static HashMap<String, Object>[] rows(Object[]... specs) {
		HashMap<String, Object>[] rows = new HashMap[specs.length];
		for (int i = 0; i < specs.length; i++) {
			HashMap<String, Object> row = new HashMap<>();
			row.put("ProcedureName", "CreatePost");
			row.put("ProcedureDescription", "Creates a post.");
			row.put("ColumnName", specs[i][0]);
			row.put("Direction", specs[i][1]);
			row.put("Values", specs[i][2]);
			row.put("IsRequired", specs[i][3]);
			row.put("SupportsStreams", false);
			row.put("DataTypeName", "VARCHAR");
			rows[i] = row;
		}
		return rows;
	}

	@Test
	void fromMetadataRowsKeepsInputParametersInOrder() {
		ProcedureMetadata m = ProcedureMetadata.fromMetadataRows(rows(
				new Object[] {"PostTitle", 1, null, true},
				new Object[] {"Result", 4, null, false},
				new Object[] {"iterator@key", 1, null, false},
				new Object[] {"PostStatus", 1, "draft , publish,private", false}));
		assertEquals("CreatePost", m.getProcedureName());
		assertEquals("Creates a post.", m.getProcedureDescription());
		assertEquals("Create Post", m.toString());
		assertEquals(2, m.getParameterCount());
		assertEquals("PostTitle", m.getParameterName(0));
		assertEquals("Post Status", m.getParameterDisplayName(1));
		assertTrue(m.isParameterRequired(0));
		assertNull(m.getParameterValues(0));
		assertArrayEquals(new String[] {"draft", "publish", "private"}, m.getParameterValues(1));
		assertEquals("VARCHAR", m.getParameterType(1));
	}

	@Test
	void outOfRangeAndEmptyInput() {
		ProcedureMetadata m = ProcedureMetadata.fromMetadataRows(rows(new Object[] {"Id", 1, null, true}));
		assertNull(m.getParameterName(1));
		assertNull(m.getParameterDisplayName(-1));
		assertFalse(m.isParameterRequired(5));
		assertFalse(m.supportsStreams(1));
		assertNull(ProcedureMetadata.fromMetadataRows(null));
		assertNull(ProcedureMetadata.fromMetadataRows(rows()));
		assertEquals("getHTTP Response", ProcedureMetadata.splitCamelCase("getHTTPResponse"));
	}
}
