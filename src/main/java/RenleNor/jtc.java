package RenleNor;

public class jtc extends KeywordParser {
	public static final String KEYWORD = "set";

	public jtc(Keyword keyword) {
		super(keyword);
	}
}
