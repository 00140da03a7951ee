package RenleNor;

public class awc extends KeywordParser {
	public static final String KEYWORD = "sleep";

	public awc(Keyword keyword) {
		super(keyword);
	}
}
