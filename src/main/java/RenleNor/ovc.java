package RenleNor;

public class ovc extends KeywordParser {
	public static final String KEYWORD = "include";

	public ovc(Keyword keyword) {
		super(keyword);
	}
}
