package RenleNor;

public class xsc extends KeywordParser {
	public static final String KEYWORD = "break";

	public xsc(Keyword keyword) {
		super(keyword);
	}
}
