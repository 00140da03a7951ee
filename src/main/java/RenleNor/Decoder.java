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

	public void setValidate(boolean validate) {
		this.validate = validate;
	}

	public String decode(String json) throws EngineException {
		try {
			// validate also refuses text after the JSON value
			JsonNode root = (validate ? mapper.reader().with(DeserializationFeature.FAIL_ON_TRAILING_TOKENS) : mapper.reader()).readTree(json);
			JsonNode kept = walk(null, 1, 0, root);
			return kept == null ? "" : mapper.writeValueAsString(kept);
		} catch (JsonProcessingException e) {
			throw new EngineException("JSON", e.getOriginalMessage(), e);
		}
	}

	private JsonNode walk(String name, int depth, int pos, JsonNode node) {
		boolean[] skip = new boolean[1];
		if (!node.isContainerNode()) {
			listener.onEvent(name, depth, pos, node.asText(), skip);
			return skip[0] ? null : node;
		}
		listener.onEnter(depth, skip);
		if (skip[0]) return null;
		if (node.isObject()) {
			ObjectNode out = mapper.createObjectNode();
			List<String> names = new ArrayList<>();
			node.fieldNames().forEachRemaining(names::add);
			boolean[] drop = new boolean[names.size()];
			listener.onNames(names.toArray(new String[0]), drop);
			for (int i = 0; i < drop.length; i++) {
				JsonNode child = drop[i] ? null : walk(names.get(i), depth + 1, i, node.get(names.get(i)));
				if (child != null) out.set(names.get(i), child);
			}
			listener.onLeave(depth);
			return out;
		}
		ArrayNode out = mapper.createArrayNode();
		for (int i = 0; i < node.size(); i++) {
			JsonNode child = walk(name, depth + 1, i, node.get(i));
			if (child != null) out.add(child);
		}
		listener.onLeave(depth);
		return out;
	}
}
