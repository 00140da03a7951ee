/*
 * Base for codecs that pass data through unchanged while feeding it to absorb and collecting a
 * result from finalizeBlock. Subclasses supply init, absorb and finalizeBlock. process and
 * processStream call init first; processInto and processChunk do not.
 */
package RenleNor;

import java.io.IOException;
import java.io.InputStream;

abstract class AbstractCodec implements Codec
{
	/**
	 * The position reported by getPosition().
	 */
	protected int offset = 0;

	/**
	 * Holds the result of the last finalized block.
	 */
	protected byte[] buffer = new byte[0];

	@Override
	public boolean supportsStreaming()
	{
		return true;
	}

	@Override
	public int getMinBlockSize()
	{
		return 0;
	}

	@Override
	public int getBlockSize()
	{
		return 0;
	}

	public int getPosition()
	{
		return offset;
	}

	public byte[] getBuffer()
	{
		return buffer;
	}

	@Override
	public int processInto( byte[] input, int inOffset, int inLen, byte[] output, int outOffset ) throws CodecException
	{
		this.absorb( input, inOffset, inLen );

		if ( null != output )
		{
			// The output is an exact copy of the input; with a null output the data is only
			// absorbed.
			System.arraycopy( input, inOffset, output, outOffset, inLen );
		}

		return inLen;
	}

	@Override
	public byte[] processChunk( byte[] input, int inOffset, int inLen ) throws CodecException
	{
		this.absorb( input, inOffset, inLen );

		// buffer is replaced after every chunk with a freshly finalized result.
		this.buffer = this.finalizeBlock();

		final byte[] output = new byte[ inLen ];
		System.arraycopy( input, inOffset, output, 0, inLen );

		return output;
	}

	public abstract void init() throws CodecException;

	public byte[] processAll( byte[] input ) throws CodecException
	{
		return this.process( input, 0, input.length );
	}

	public byte[] process( byte[] stream, int offset, int length ) throws CodecException
	{
		this.init();

		this.absorb( stream, offset, length );

		this.buffer = this.finalizeBlock();

		// A copy is returned, so callers cannot change buffer.
		return this.buffer.clone();
	}

	public byte[] processStream( InputStream input ) throws CodecException, IOException
	{
		final int chunkSize = 32768;

		this.init();

		final byte[] chunk = new byte[ chunkSize ];

		int c;
		// Reads in 32768-byte chunks and stops at end of stream, or on a read that returns zero
		// bytes.
		while ( ( c = input.read( chunk, 0, chunk.length ) ) > 0 )
		{
			this.absorb( chunk, 0, c );
		}

		this.buffer = this.finalizeBlock();

		return this.buffer.clone();
	}



	protected abstract void absorb( byte[] stream, int offset, int length ) throws CodecException;

	protected abstract byte[] finalizeBlock() throws CodecException;
}
