/*
 * Buffers bytes written to this stream in memory and stores them into the BlobData only on close,
 * optionally starting from the blob's existing bytes so that new writes are appended. After close
 * the buffer is null, so further writes throw IOException and a second close does nothing.
 */
package RenleNor;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;

class BlobOutputStream extends OutputStream
{
	private BlobData blob = null;
	private ByteArrayOutputStream buffer = null;


	public BlobOutputStream(BlobData target, boolean includeExisting)
	{
		this.blob = target;
		this.buffer = new ByteArrayOutputStream();

		if (includeExisting)
		{
			byte[] existingValue = target.getBytes();

			if (existingValue != null && existingValue.length > 0)
			{
				buffer.write(existingValue, 0, existingValue.length);
			}
		}
	}


	@Override
	public void write(int b) throws IOException
	{
		byte[] buffer = new byte[1];
		// Only the low eight bits of b are kept, and the single byte goes through the array
		// overload.
		buffer[0] = (byte) (b & 0xFF);
		this.write(buffer, 0, buffer.length);
	}


	@Override
	public void write(byte[] buffer, int offset, int count) throws IOException
	{
		if (this.buffer != null)
		{
			this.buffer.write(buffer, offset, count);
		}
		else
		{
			throw new IOException("The stream is closed.");
		}
	}


	@Override
	public void close() throws IOException
	{
		if (this.buffer != null)
		{
			this.buffer.flush();
			this.blob.setBytes(this.buffer.toByteArray());
			this.buffer.close();
			this.buffer = null;
		}
	}
}
