/*
 * The constructor reads the whole catalog from a classpath resource, so each new instance parses
 * it again. Tables and procedures keep the order the JSON lists them in. The getters return the
 * live lists.
 */
package RenleNor;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;
import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/** The catalog of tables, views and procedures, loaded from the shipped resource catalog.json. */
public class SchemaDefinition {
	private final List<TableInfo> tables = new ArrayList<>();
	private final List<ProcedureInfo> procedures = new ArrayList<>();

	public SchemaDefinition() {
		// The resource name is relative, so catalog.json is looked up in this class's package.
		try (InputStream in = SchemaDefinition.class.getResourceAsStream("catalog.json")) {
			JsonNode root = new ObjectMapper().readTree(in);
			for (JsonNode t : root.path("tables")) {
				List<ColumnInfo> columns = new ArrayList<>();
				for (JsonNode c : t.path("columns")) {
					// path() returns a missing node rather than null, so an absent name or type
					// becomes an empty string and an absent key becomes false.
					columns.add(new ColumnInfo(c.path("name").asText(), c.path("type").asText(), c.path("key").asBoolean(), attributes(c)));
				}
				tables.add(new TableInfo(t.path("name").asText(), t.path("schema").asText(), t.path("type").asText(),
						columns.toArray(new ColumnInfo[0]), attributes(t)));
			}
			for (JsonNode p : root.path("procedures")) {
				procedures.add(new ProcedureInfo(p.path("name").asText(), p.path("schema").asText()));
			}
		} catch (IOException e) {
			// Read and parse failures surface as UncheckedIOException, so the constructor declares
			// no checked exception.
			throw new UncheckedIOException(e);
		}
	}

	private static Map<String, String> attributes(JsonNode node) {
		Map<String, String> map = new LinkedHashMap<>();
		// Attribute values are turned into text and keep their JSON order; a node without
		// attributes gives an empty map.
		node.path("attributes").fields().forEachRemaining(e -> map.put(e.getKey(), e.getValue().asText()));
		return map;
	}

	/** The table or view of that name in any case, or null. */
	public TableInfo findTable(String name) {
		// This is a linear scan, so when two entries share a name apart from case, the first one
		// listed is returned.
		for (TableInfo t : tables) {
			if (t.getName().equalsIgnoreCase(name)) {
				return t;
			}
		}
		return null;
	}

	public List<TableInfo> getTables() {
		return tables;
	}

	public List<ProcedureInfo> getProcedures() {
		return procedures;
	}
}
