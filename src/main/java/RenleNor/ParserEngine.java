package RenleNor;

import java.util.ArrayList;
import java.util.List;

/**
 * Lexes and evaluates an arithmetic expression of numbers, + - * / and parentheses. Each token is
 * reported through onToken; a name is reported through onObject and, like a bad token, fails.
 */
public class ParserEngine {
	public static final int NUMBER = 1, OPERATOR = 2, PARENTHESIS = 3, NAME = 4;
	private static final String[] KINDS = { "", "number", "operator", "parenthesis" };
	public boolean configuring;
	private final ParserCallback callback;
	private boolean warningsEnabled;
	private int options;
	private final List<String> tokens = new ArrayList<>();
	private int next;

	public ParserEngine(ParserCallback callback, Object owner) {
		this.callback = callback;
	}

	public void setWarningsEnabled(boolean warningsEnabled) {
		this.warningsEnabled = warningsEnabled;
	}

	public void setOptions(int options) {
		this.options = options;
	}

	/** Lexes the input into tokens. */
	public void setInput(String input) throws ParserException {
		tokens.clear();
		for (int i = 0; i < input.length();) {
			int start = i;
			char c = input.charAt(i++);
			int kind;
			if (Character.isWhitespace(c)) {
				continue;
			} else if (Character.isDigit(c) || c == '.') {
				while (i < input.length() && (Character.isDigit(input.charAt(i)) || input.charAt(i) == '.')) i++;
				kind = NUMBER;
			} else if ("+-*/".indexOf(c) >= 0) {
				kind = OPERATOR;
			} else if (c == '(' || c == ')') {
				kind = PARENTHESIS;
			} else if (Character.isLetter(c)) {
				while (i < input.length() && Character.isLetterOrDigit(input.charAt(i))) i++;
				callback.onObject(NAME, input.substring(start, i));
				throw new ParserException("Unknown name " + input.substring(start, i) + " at " + start);
			} else {
				throw new ParserException("Bad token " + c + " at " + start);
			}
			String value = input.substring(start, i);
			callback.onToken(kind, input, tokens.size(), value, input.substring(i), KINDS[kind], start);
			tokens.add(value);
		}
	}

	public String evaluate(String expression) throws ParserException {
		setInput(expression);
		next = 0;
		double value = sum();
		if (next < tokens.size()) throw new ParserException("Unexpected " + tokens.get(next));
		return value == Math.rint(value) && !Double.isInfinite(value) ? String.valueOf((long) value) : String.valueOf(value);
	}

	private double sum() throws ParserException {
		double value = product();
		while (peek("+") || peek("-")) value = tokens.get(next++).equals("+") ? value + product() : value - product();
		return value;
	}

	private double product() throws ParserException {
		double value = factor();
		while (peek("*") || peek("/")) value = tokens.get(next++).equals("*") ? value * factor() : value / factor();
		return value;
	}

	private double factor() throws ParserException {
		if (next >= tokens.size()) throw new ParserException("Unexpected end of expression");
		String token = tokens.get(next++);
		if (token.equals("-")) return -factor();
		if (token.equals("(")) {
			double value = sum();
			if (!peek(")")) throw new ParserException("Missing )");
			next++;
			return value;
		}
		try {
			return Double.parseDouble(token);
		} catch (NumberFormatException e) {
			throw new ParserException("Unexpected " + token);
		}
	}

	private boolean peek(String token) {
		return next < tokens.size() && tokens.get(next).equals(token);
	}
}
