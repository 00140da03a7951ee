package RenleNor;

import com.fasterxml.jackson.core.JsonProcessingException;
import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

// The REST readers' JSON row reader (Jackson). The repeat path picks the rows: /json is the document,
// a name steps into that field, * into every field, and an array reached gives one row per item
// (/json/ reads a top-level array, /json/*/ each field of the top-level object). A row holds its
// values by path (_links/wp:items/0/href), its element's name as json:repeatelementname, the
// document's top-level values (such as found) and, under their names, the aggregate paths as JSON text.
final class JsonRowReader {
	private static final ObjectMapper MAPPER = new ObjectMapper();

	private JsonRowReader() {
	}

	static List<Map<String, String>> read(String json, String repeatPath, Map<String, String> aggregates) {
		JsonNode root;
		try {
			root = MAPPER.readTree(json);
		} catch (JsonProcessingException e) {
			throw new ComponentException(0, "Not JSON: " + e.getOriginalMessage(), e);
		}
		List<Map.Entry<String, JsonNode>> nodes = List.of(Map.entry("json", root));
		String[] steps = repeatPath.split("/");
		for (int i = 2; i < steps.length; i++) {
			List<Map.Entry<String, JsonNode>> next = new ArrayList<>();
			for (Map.Entry<String, JsonNode> n : nodes) {
				if (steps[i].equals("*")) {
					n.getValue().fields().forEachRemaining(next::add);
				} else if (n.getValue().has(steps[i])) {
					next.add(Map.entry(steps[i], n.getValue().get(steps[i])));
				}
			}
			nodes = next;
		}
		List<Map<String, String>> rows = new ArrayList<>();
		for (Map.Entry<String, JsonNode> n : nodes) {
			for (JsonNode item : n.getValue().isArray() ? n.getValue() : List.of(n.getValue())) {
				Map<String, String> row = new LinkedHashMap<>();
				row.put("json:repeatelementname", n.getKey());
				flatten(item, "", row);
				root.fields().forEachRemaining(f -> {
					if (f.getValue().isValueNode()) {
						row.putIfAbsent(f.getKey(), f.getValue().asText());
					}
				});
				aggregates.forEach((path, name) -> {
					JsonNode a = item.at("/" + path);
					if (!a.isMissingNode()) {
						row.put(name, a.isValueNode() ? a.asText() : a.toString());
					}
				});
				rows.add(row);
			}
		}
		return rows;
	}

	private static void flatten(JsonNode node, String path, Map<String, String> row) {
		if (node.isObject()) {
			node.fields().forEachRemaining(f -> flatten(f.getValue(), path + f.getKey() + "/", row));
		} else if (node.isArray()) {
			for (int i = 0; i < node.size(); i++) {
				flatten(node.get(i), path + i + "/", row);
			}
		} else if (!path.isEmpty()) {
			row.put(path.substring(0, path.length() - 1), node.isNull() ? null : node.asText());
		}
	}
}
