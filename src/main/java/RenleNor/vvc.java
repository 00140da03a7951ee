package RenleNor;

public class vvc extends KeywordParser {
	public static final String KEYWORD = "match";

	public vvc(Keyword keyword) {
		super(keyword);
	}
}
