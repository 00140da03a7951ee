package RenleNor;

public class fvc extends KeywordParser {
	public static final KeywordName KEYWORD = new KeywordName("pop");

	public fvc(Keyword keyword) {
		super(keyword);
	}
}
