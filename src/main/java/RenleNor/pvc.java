package RenleNor;

public class pvc extends KeywordParser {
	public static final String KEYWORD = "unset";

	public pvc(Keyword keyword) {
		super(keyword);
	}
}
