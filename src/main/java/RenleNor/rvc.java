package RenleNor;

public class rvc extends ContainerKeywordParser {
	public static final String KEYWORD = "else";

	public rvc(Keyword keyword) {
		super(keyword);
	}
}
