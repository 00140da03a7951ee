package RenleNor;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/** A JDK digest as a pass-through codec; a non-null seed is fed first after each init. */
class HashAlgorithm extends AbstractCodec {
	private final MessageDigest digest;
	private final byte[] seed;

	HashAlgorithm(String name, byte[] seed) throws HashException {
		try {
			digest = MessageDigest.getInstance(name);
		} catch (NoSuchAlgorithmException e) {
			throw new HashException(e);
		}
		this.seed = seed;
		init();
	}

	@Override
	public void init() {
		digest.reset();
		if (seed != null) {
			digest.update(seed);
		}
	}

	@Override
	protected void absorb(byte[] stream, int offset, int length) {
		digest.update(stream, offset, length);
	}

	@Override
	protected byte[] finalizeBlock() {
		return digest.digest();
	}
}
