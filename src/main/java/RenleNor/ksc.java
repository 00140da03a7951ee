package RenleNor;

public class ksc extends KeywordParser {
	public static final KeywordName KEYWORD = new KeywordName("output");

	public ksc(Keyword keyword) {
		super(keyword);
	}
}
