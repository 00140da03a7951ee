package RenleNor;

import com.fasterxml.jackson.core.JsonProcessingException;
import com.fasterxml.jackson.databind.DeserializationFeature;
import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.fasterxml.jackson.databind.node.ArrayNode;
import com.fasterxml.jackson.databind.node.ObjectNode;
import java.util.ArrayList;
import java.util.List;

/**
 * Reads JSON with Jackson. Each object or array raises onEnter/onLeave with its depth (1 at the top),
 * an object's field names raise onNames (one skip flag per name), each scalar raises onEvent. What a
 * listener flags as skipped is dropped from the JSON that decode returns.
 */
public class Decoder {
	public boolean initializing;
	private final ResultListener2 listener;
	private final ObjectMapper mapper = new ObjectMapper();
	private boolean strictMode, autoReset, validate;
	private String inputText, inputFile, outputFile, config;
	private int mode, startIndex;

	public Decoder(ResultListener2 listener, Object caller) {
		this.listener = listener;
	}

	public void setStrictMode(boolean strictMode) {
		this.strictMode = strictMode;
	}

	public void setInputText(String inputText) {
		this.inputText = inputText;
	}

	public void setMode(int mode) {
		this.mode = mode;
	}

	public void setStartIndex(int startIndex) {
		this.startIndex = startIndex;
	}

	public void setInputFile(String inputFile) throws EngineException {
		this.inputFile = inputFile;
	}

	public void setOutputFile(String outputFile) {
		this.outputFile = outputFile;
	}

	public void setAutoReset(boolean autoReset) {
		this.autoReset = autoReset;
	}

	public void setConfig(String config) {
		this.config = config;
	}

	/** Also refuses text after the JSON value. */
	public void setValidate(boolean validate) {
		this.validate = validate;
	}

	public String decode(String json) throws EngineException {
		try {
			JsonNode root = (validate ? mapper.reader().with(DeserializationFeature.FAIL_ON_TRAILING_TOKENS) : mapper.reader()).readTree(json);
			return keep(null, 1, 0, root) ? mapper.writeValueAsString(root) : "";
		} catch (JsonProcessingException e) {
			throw new EngineException("JSON", e.getOriginalMessage(), e);
		}
	}

	/** Raises the node's events and removes skipped children; false drops the node itself. */
	private boolean keep(String name, int depth, int pos, JsonNode node) {
		boolean[] skip = new boolean[1];
		if (!node.isContainerNode()) {
			listener.onEvent(name, depth, pos, node.asText(), skip);
			return !skip[0];
		}
		listener.onEnter(depth, skip);
		if (skip[0]) return false;
		if (node instanceof ObjectNode object) {
			List<String> names = new ArrayList<>();
			object.fieldNames().forEachRemaining(names::add);
			boolean[] drop = new boolean[names.size()];
			listener.onNames(names.toArray(new String[0]), drop);
			for (int i = 0; i < drop.length; i++) {
				if (drop[i] || !keep(names.get(i), depth + 1, i, object.get(names.get(i)))) object.remove(names.get(i));
			}
		} else {
			ArrayNode array = (ArrayNode) node;
			for (int i = 0, at = 0; at < array.size(); i++) {
				if (keep(name, depth + 1, i, array.get(at))) at++;
				else array.remove(at);
			}
		}
		listener.onLeave(depth);
		return true;
	}
}
