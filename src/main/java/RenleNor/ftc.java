package RenleNor;

public class ftc extends KeywordParser {
	public static final String KEYWORD = "header";

	public ftc(Keyword keyword) {
		super(keyword);
	}
}
