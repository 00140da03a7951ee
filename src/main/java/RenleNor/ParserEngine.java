/*
 * Lexes an expression with one regular expression into a token list, reporting each token to the
 * callback, then evaluates it by recursive descent over that list. evaluate sets the order:
 * setInput fills the tokens, the cursor next is reset, and binary and factor share that cursor as
 * they consume tokens.
 */
package RenleNor;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Lexes and evaluates an arithmetic expression of numbers, + - * / and parentheses. Each token is
 * reported through onToken; a name is reported through onObject and, like a bad token, fails.
 */
public class ParserEngine {
	/**
	 * Each kind equals the number of its group in TOKEN; group 5, any other single character, has
	 * no constant.
	 */
	public static final int NUMBER = 1, OPERATOR = 2, PARENTHESIS = 3, NAME = 4;
	private static final String[] KINDS = { "", "number", "operator", "parenthesis" };
	/**
	 * Numbers are tried before words, so 1e5 lexes as 1 and then the name e5, which fails.
	 */
	private static final Pattern TOKEN = Pattern.compile("\\s*(?:([\\d.]+)|([-+*/])|([()])|(\\w+)|(\\S))");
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
		for (Matcher m = TOKEN.matcher(input); m.find();) {
			int kind = NUMBER;
			while (m.group(kind) == null) kind++;
			if (kind == NAME) callback.onObject(NAME, m.group(kind));
			// Tokens before the fault have already been reported and listed.
			if (kind >= NAME) throw new ParserException("Unexpected " + m.group(kind) + " at " + m.start(kind));
			callback.onToken(kind, input, tokens.size(), m.group(kind), input.substring(m.end()), KINDS[kind], m.start(kind));
			tokens.add(m.group(kind));
		}
	}

	public String evaluate(String expression) throws ParserException {
		setInput(expression);
		next = 0;
		double value = binary("+-");
		if (next < tokens.size()) throw new ParserException("Unexpected " + tokens.get(next));
		// Whole finite values print without a fraction: 6/3 gives 2, 7/2 gives 3.5, 1/0 gives
		// Infinity.
		return value == Math.rint(value) && !Double.isInfinite(value) ? String.valueOf((long) value) : String.valueOf(value);
	}

	/** Sums of products, or products of factors, by the operators given. */
	private double binary(String ops) throws ParserException {
		double value = ops.equals("+-") ? binary("*/") : factor();
		// The loop makes operators left-associative: 8-3-2 is (8-3)-2, which is 3.
		while (next < tokens.size() && ops.contains(tokens.get(next))) {
			char op = tokens.get(next++).charAt(0);
			double right = op == '+' || op == '-' ? binary("*/") : factor();
			value = op == '+' ? value + right : op == '-' ? value - right : op == '*' ? value * right : value / right;
		}
		return value;
	}

	private double factor() throws ParserException {
		// Running out of tokens yields end, so 1+ fails with Unexpected end.
		String token = next < tokens.size() ? tokens.get(next++) : "end";
		// Unary minus binds tighter than any binary operator; unary plus is not handled, so +2
		// fails with Unexpected +.
		if (token.equals("-")) return -factor();
		if (token.equals("(")) {
			double value = binary("+-");
			if (next >= tokens.size() || !tokens.get(next++).equals(")")) throw new ParserException("Missing )");
			return value;
		}
		try {
			return Double.parseDouble(token);
		} catch (NumberFormatException e) {
			throw new ParserException("Unexpected " + token);
		}
	}
}
