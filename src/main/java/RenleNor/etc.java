package RenleNor;

public class etc extends KeywordParser {
	public static final String KEYWORD = "exists";

	public etc(Keyword keyword) {
		super(keyword);
	}
}
