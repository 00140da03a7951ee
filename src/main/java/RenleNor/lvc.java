package RenleNor;

public class lvc extends KeywordParser {
	public static final String KEYWORD = "input";

	public lvc(Keyword keyword) {
		super(keyword);
	}
}
