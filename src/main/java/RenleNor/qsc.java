package RenleNor;

public class qsc extends KeywordParser {
	public static final KeywordName KEYWORD = new KeywordName("map");

	public qsc(Keyword keyword) {
		super(keyword);
	}
}
