/*
 * The string constructor splits the whole text into WORD, NUMBER, STRING and SYMBOL tokens, ending
 * with one END token. parseQuery then works by recursive descent with this precedence: OR, AND,
 * NOT, comparison and IN, plus and minus, times and divide, then primaries. pos is the only
 * cursor; peek, accept and advance share it, and advance never moves past END, so lookahead at the
 * end always sees END. Errors are DataSourceExceptions naming the text where parsing stopped.
 */
package RenleNor;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

/**
 * The SQL parser: a token stream over SQL text with a SELECT parser on it, or, made with a
 * transformer chain, the QueryParser that runs the chain.
 */
public class SqlParser extends QueryParser {
	/**
	 * A word in this set cannot be a bare alias, a column name or a function name; the check uses
	 * the upper-cased text.
	 */
	private static final Set<String> RESERVED = Set.of("SELECT", "DISTINCT", "FROM", "WHERE", "GROUP", "BY", "HAVING",
			"ORDER", "ASC", "DESC", "LIMIT", "UNION", "ALL", "JOIN", "INNER", "LEFT", "ON", "AS", "AND", "OR",
			"NOT", "IN");
	private static final List<String> COMPARISONS = List.of("=", "<>", "<=", ">=", "<", ">");

	private final List<Token> tokens = new ArrayList<>();
	private int pos;

	public SqlParser(QueryTransformer transformer) {
		super(transformer);
	}

	public SqlParser(String sql) throws DataSourceException {
		super(null);
		// i has already moved past c before the branches run, so skipping whitespace needs only
		// continue. start marks the token's first character, and a single punctuation character
		// keeps the default type SYMBOL.
		for (int i = 0, n = sql.length(); i < n;) {
			char c = sql.charAt(i);
			int start = i++, type = Token.SYMBOL;
			if (Character.isWhitespace(c))
				continue;
			// Keywords and names are lexed as the same WORD type; whether a word is a keyword is
			// decided later from its text.
			if (Character.isLetter(c) || c == '_') {
				while (i < n && (Character.isLetterOrDigit(sql.charAt(i)) || sql.charAt(i) == '_'))
					i++;
				type = Token.WORD;
			} else if (Character.isDigit(c)) {
				// Digits and dots are taken greedily, so 1.2.3 is read as one NUMBER token.
				while (i < n && (Character.isDigit(sql.charAt(i)) || sql.charAt(i) == '.'))
					i++;
				type = Token.NUMBER;
			} else if (c == '\'') {
				// a doubled quote stands for itself
				while (i < n && (sql.charAt(i) != '\'' || i + 1 < n && sql.charAt(i + 1) == '\''))
					i += sql.charAt(i) == '\'' ? 2 : 1;
				// Running off the end of the text means the quote was never closed. Otherwise i++
				// steps past the closing quote, so the token keeps both quotes, and 'it''s' stays
				// as written.
				if (i++ >= n)
					throw new DataSourceException("SqlParser", "Unclosed quote at " + start);
				type = Token.STRING;
			} else if (i < n && List.of("<=", ">=", "<>").contains(sql.substring(start, i + 1))) {
				i++;
			} else if ("(),.*+-/=<>?;".indexOf(c) < 0) {
				throw new DataSourceException("SqlParser", "Unexpected character '" + c + "' at " + start);
			}
			tokens.add(new Token(type, sql.substring(start, i)));
		}
		// The END token means peek always has a token to return, even for empty text.
		tokens.add(new Token(Token.END, ""));
	}

	public Token peek() {
		return tokens.get(pos);
	}

	/** Returns the current token and moves past it (never past the end). */
	public Token advance() {
		Token t = tokens.get(pos);
		// Stopping at END keeps pos inside the list, so repeated advance calls at the end keep
		// returning END.
		if (t.type != Token.END)
			pos++;
		return t;
	}

	/** Moves past the current token when it is the keyword or symbol given. */
	public boolean accept(String s) {
		// On a mismatch the cursor stays where it is, so callers can try several alternatives in
		// turn.
		if (!peek().is(s))
			return false;
		pos++;
		return true;
	}

	public void expect(String s) throws DataSourceException {
		if (!accept(s))
			throw error("Expected " + s);
	}

	public String name() throws DataSourceException {
		if (peek().type != Token.WORD)
			throw error("Expected a name");
		return advance().text;
	}

	/**
	 * Parses the whole text as one query: a SelectStatement, or a CompoundQuery for a UNION.
	 */
	public QueryExpression parseQuery() throws DataSourceException {
		QueryExpression q = query(null);
		accept(";"); // as RestDataSource writes it
		// Any token left before END, such as a second statement after the semicolon, is rejected.
		if (peek().type != Token.END)
			throw error("Unexpected text");
		return q;
	}

	private DataSourceException error(String message) {
		return new DataSourceException("SqlParser", message + " near '" + peek().text + "'");
	}

	// ORDER BY after a UNION goes on its last SELECT; LIMIT goes on the whole query.
	private QueryExpression query(QueryExpression parent) throws DataSourceException {
		SelectStatement last = select(parent);
		QueryExpression q = last;
		while (accept("UNION")) {
			// Unions nest to the left: a UNION b UNION ALL c builds a compound of (a, b) with c,
			// and only the outer one is flagged ALL.
			boolean all = accept("ALL");
			last = select(parent);
			q = new CompoundQuery(q, last, all);
		}
		if (accept("ORDER")) {
			expect("BY");
			do {
				Expression e = expression(last);
				// ASC is consumed and means ascending; otherwise DESC is tried, so an item with no
				// direction is ascending.
				boolean desc = !accept("ASC") && accept("DESC");
				last.getOrderBy().add(new OrderByItem(e, desc, null, null));
			} while (accept(","));
		}
		if (accept("LIMIT"))
			q.setLimitExpression(primary(last));
		return q;
	}

	private SelectStatement select(QueryExpression parent) throws DataSourceException {
		expect("SELECT");
		SelectStatement s = new SelectStatement(parent);
		do {
			Expression e = expression(s);
			String alias = alias();
			// A select item that is a parenthesized SELECT becomes a SubqueryColumn; any other
			// item becomes a SelectColumn.
			s.getColumns().add(e instanceof ScalarSubquery ? new SubqueryColumn((ScalarSubquery) e, alias) : new SelectColumn(e, alias));
		} while (accept(","));
		// Clauses are read only in this fixed order; a clause out of place is left unread, and the
		// caller then fails on it.
		if (accept("FROM"))
			s.setFrom(from(s));
		if (accept("WHERE"))
			s.setWhere(condition(s));
		if (accept("GROUP")) {
			expect("BY");
			s.getGroupBy().addAll(list(s));
		}
		if (accept("HAVING"))
			s.setHaving(condition(s));
		return s;
	}

	private String alias() throws DataSourceException {
		if (accept("AS"))
			return name();
		Token t = peek();
		// Without AS, a following word that is not reserved is taken as the alias, so FROM t x
		// reads x as the alias, while WHERE is left for the caller.
		return t.type == Token.WORD && !RESERVED.contains(t.text.toUpperCase()) ? advance().text : null;
	}

	// The first table; each join hangs off the table joined before it.
	private ColumnDefinition from(SelectStatement s) throws DataSourceException {
		ColumnDefinition first = fromItem(s), last = first;
		for (;;) {
			// A bare JOIN is INNER; LEFT or INNER must be followed by JOIN.
			JoinType type = JoinType.INNER;
			if (accept("LEFT"))
				type = JoinType.LEFT;
			else if (!accept("INNER") && !peek().is("JOIN"))
				return first;
			expect("JOIN");
			ColumnDefinition table = fromItem(s);
			expect("ON");
			// The join is stored on the previous table. For example, a JOIN b ON p JOIN c ON q
			// links a to b with p, and b to c with q.
			last.firstJoin = new Join(type, table, condition(s), null, false);
			last = table;
		}
	}

	private ColumnDefinition fromItem(SelectStatement s) throws DataSourceException {
		if (accept("(")) {
			ColumnDefinition inner = from(s);
			expect(")");
			// A parenthesized join list becomes one nameless table that wraps its own chain.
			return ColumnDefinition.builder(null, null, null).nested(inner).build();
		}
		// table, or schema.table
		String schema = null, name = name();
		if (accept(".")) {
			schema = name;
			name = name();
		}
		// At most two name parts are read here, table or schema.table, followed by an optional
		// alias.
		return ColumnDefinition.builder(null, schema, name).alias(alias()).build();
	}

	private Condition condition(SelectStatement s) throws DataSourceException {
		return asCondition(expression(s));
	}

	private Expression expression(SelectStatement s) throws DataSourceException {
		return logical("OR", s);
	}

	// OR over AND over NOT; a run of one operator becomes one composite.
	private Expression logical(String op, SelectStatement s) throws DataSourceException {
		// The OR level reads AND operands, and the AND level reads NOT operands. A single operand
		// comes back unwrapped, while a OR b OR c gives one composite with three parts.
		Expression e = op.equals("OR") ? logical("AND", s) : not(s);
		if (!peek().is(op))
			return e;
		List<Condition> list = new ArrayList<>();
		list.add(asCondition(e));
		while (accept(op))
			list.add(asCondition(op.equals("OR") ? logical("AND", s) : not(s)));
		return new CompositeCondition(op, list.toArray(new Condition[0]));
	}

	private NodeList<Expression> list(SelectStatement s) throws DataSourceException {
		NodeList<Expression> list = new NodeList<>();
		do
			list.add(expression(s));
		while (accept(","));
		return list;
	}

	private Condition asCondition(Expression e) throws DataSourceException {
		// A non-condition expression where a condition is required fails here, and the error names
		// the current token.
		if (!(e instanceof Condition))
			throw error("Expected a condition");
		return (Condition) e;
	}

	private Expression not(SelectStatement s) throws DataSourceException {
		// NOT applies recursively, so NOT NOT x builds two nested composites.
		if (accept("NOT"))
			return new CompositeCondition("NOT", asCondition(not(s)));
		Expression e = arithmetic(s, 0);
		// A NOT after the operand is allowed only before IN, as in x NOT IN (1, 2).
		boolean not = accept("NOT");
		if (accept("IN")) {
			expect("(");
			// SELECT right after the parenthesis makes a subquery filter; anything else is read as
			// a value list.
			boolean select = peek().is("SELECT");
			e = new FilterNode(e, not, select ? null : list(s), select ? query(s) : null);
			expect(")");
			return e;
		}
		if (not)
			throw error("Expected IN");
		// At most one comparison is taken, so in a = b = c the trailing = c is left for the
		// caller, which fails on it.
		for (String op : COMPARISONS)
			if (accept(op))
				return new Operation(op, e, arithmetic(s, 0));
		return e;
	}

	// level 0: + -, level 1: * /
	private Expression arithmetic(SelectStatement s, int level) throws DataSourceException {
		// Level 0 reads its operands from level 1, so * and / bind tighter than + and -. The loop
		// makes both levels left associative, so a - b - c is (a - b) - c.
		Expression e = level == 0 ? arithmetic(s, 1) : primary(s);
		for (;;) {
			Token t = peek();
			if (!(level == 0 ? t.is("+") || t.is("-") : t.is("*") || t.is("/")))
				return e;
			advance();
			e = new Operation(t.text, e, level == 0 ? arithmetic(s, 1) : primary(s));
		}
	}

	private Expression primary(SelectStatement s) throws DataSourceException {
		Token t = advance();
		// Numbers, strings, the ? placeholder and NULL all become literals holding their token
		// text.
		if (t.type == Token.NUMBER || t.type == Token.STRING || t.is("?") || t.is("NULL"))
			return new Literal(t.text);
		// A bare * becomes a star column reference with no table.
		if (t.is("*"))
			return new ColumnReference(null, "*");
		if (t.is("(")) {
			Expression e = peek().is("SELECT") ? new ScalarSubquery(query(s)) : expression(s);
			expect(")");
			return e;
		}
		// The token has already been consumed. At the end of the text it is END, which fails here
		// as unexpected.
		if (t.type != Token.WORD || RESERVED.contains(t.text.toUpperCase()))
			throw new DataSourceException("SqlParser", "Unexpected '" + t.text + "'");
		if (accept("(")) {
			// Empty parentheses give an empty argument list, as in NOW().
			NodeList<Expression> args = peek().is(")") ? new NodeList<>() : list(s);
			expect(")");
			return new FunctionExpression(t.text, args);
		}
		// [[catalog.]schema.]table.column, or table.*
		List<String> parts = new ArrayList<>(List.of(t.text));
		while (accept("."))
			parts.add(accept("*") ? "*" : name());
		int n = parts.size();
		// The last part is the column and the part before it is the table. With four parts,
		// c.s.t.x gives catalog c, schema s, table t and column x.
		ColumnDefinition table = n == 1 ? null
				: ColumnDefinition.builder(n > 3 ? parts.get(n - 4) : null, n > 2 ? parts.get(n - 3) : null, parts.get(n - 2)).build();
		return new ColumnReference(table, parts.get(n - 1));
	}
}
