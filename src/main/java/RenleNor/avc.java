package RenleNor;

public class avc extends KeywordParser {
	public static final String KEYWORD = "exec";

	public avc(Keyword keyword) {
		super(keyword);
	}
}
