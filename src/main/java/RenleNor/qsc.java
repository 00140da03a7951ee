package RenleNor;

public class qsc extends KeywordParser {
	public static final String KEYWORD = "map";

	public qsc(Keyword keyword) {
		super(keyword);
	}
}
