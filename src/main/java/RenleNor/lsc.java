package RenleNor;

public class lsc extends KeywordParser {
	public static final String KEYWORD = "first";

	public lsc(Keyword keyword) {
		super(keyword);
	}
}
