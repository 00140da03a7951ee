package RenleNor;

public class psc extends KeywordParser {
	public static final KeywordName KEYWORD = new KeywordName("last");

	public psc(Keyword keyword) {
		super(keyword);
	}
}
