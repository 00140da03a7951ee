package RenleNor;

public class fvc extends KeywordParser {
	public static final String KEYWORD = "pop";

	public fvc(Keyword keyword) {
		super(keyword);
	}
}
