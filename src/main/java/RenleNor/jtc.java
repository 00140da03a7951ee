package RenleNor;

public class jtc extends KeywordParser {
	public static final KeywordName KEYWORD = new KeywordName("set");

	public jtc(Keyword keyword) {
		super(keyword);
	}
}
