package RenleNor;

import java.net.http.HttpResponse;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Vector;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Reads a REST answer's rows with the settings' repeatElementXPath and aggregate paths, keeps the
 * answer's rel="next" link as the attribute rows@next, and holds the current row by field position.
 * getFieldIndexes gives the names of the positions; a reader may rename them, while incoming fields
 * keep their positions.
 */
public class ResponseParser {
	private static final Pattern NEXT = Pattern.compile("<([^>]*)>\\s*;\\s*rel=\"next\"");
	private final Map<String, String> attributes = new HashMap<>();
	private HashMap<String, Integer> positions = new HashMap<>();
	private HashMap<String, Integer> fieldIndexes = new HashMap<>();
	private Vector<String> row = new Vector<>();

	public String getAttribute(String name) {
		return attributes.get(name);
	}

	public Vector<String> getRow() {
		return row;
	}

	public HashMap<String, Integer> getFieldIndexes() {
		return fieldIndexes;
	}

	/** Field positions and names hold across the pages of one query. */
	void keepFields(ResponseParser previous) {
		positions = previous.positions;
		fieldIndexes = previous.fieldIndexes;
	}

	List<Map<String, String>> parse(HttpResponse<String> answer, RequestParams settings) {
		Matcher m = NEXT.matcher(String.join(",", answer.headers().allValues("Link")));
		attributes.put("rows@next", m.find() ? m.group(1) : null);
		Map<String, String> aggregates = new HashMap<>();
		for (int i = 1; settings.get("aggregatexpaths#" + i) != null; i++) {
			aggregates.put(settings.get("aggregatexpaths#" + i), settings.get("aggregatenames#" + i));
		}
		return JsonRowReader.read(answer.body(), settings.get("repeatElementXPath"), aggregates);
	}

	DataRow setRow(Map<String, String> values) {
		row = new Vector<>();
		for (Map.Entry<String, String> e : values.entrySet()) {
			Integer at = positions.get(e.getKey());
			if (at == null) {
				at = fieldIndexes.size();
				positions.put(e.getKey(), at);
				fieldIndexes.put(e.getKey(), at);
			}
			if (row.size() <= at) {
				row.setSize(at + 1);
			}
			row.set(at, e.getValue());
		}
		return toDataRow();
	}

	DataRow toDataRow() {
		Map<String, String> named = new LinkedHashMap<>();
		fieldIndexes.forEach((name, at) -> named.put(name, at < row.size() ? row.get(at) : null));
		return new DataRow(named);
	}
}
