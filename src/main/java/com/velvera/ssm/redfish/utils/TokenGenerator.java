/*
 * Issues and checks short-lived tokens kept in an encrypted file under the SSM shared config
 * directory. Each token is a line "creationMillis:uuid". getToken appends one, while verifyToken
 * and getAvailableTokens first drop lines older than timeToRefreshList and then read the rest. All
 * file work runs inside TokenFileAtomicOperator, which holds an exclusive file lock while the file
 * is decrypted into a temporary path, edited, encrypted back and the copy deleted. The file's key
 * is itself stored encrypted in .tokenKey, created on first use, under a key read from
 * TokenGenerator.properties.
 */
package com.velvera.ssm.redfish.utils;

import com.velvera.ssm.common.Cleaner;
import com.velvera.ssm.common.EncryptorUtil;
import com.velvera.ssm.common.SsmHomeUtil;
import com.velvera.ssm.common.ThreadUtil;
import com.velvera.ssm.common.UniqueIdUtil;
import com.velvera.ssm.common.bmc.BmcEncryptorUtil;
import com.velvera.ssm.common.io.FileUtil;
import com.velvera.ssm.exception.UnhandledException;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.nio.channels.FileLock;
import java.nio.channels.OverlappingFileLockException;
import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Properties;
import java.util.stream.Collectors;

import javax.crypto.BadPaddingException;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;

import org.apache.commons.io.FileUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class TokenGenerator {
	/**
	 * Set when the class loads; if the properties cannot be read, the UnhandledException surfaces
	 * as a class initialisation error.
	 */
	private static final String TOKEN_GEN_KEY = EncryptorUtil.decode(readPasswordProperties().getProperty("TOKEN_GEN_KEY"));
	private static Logger logger = LoggerFactory.getLogger(TokenGenerator.class);
	/**
	 * Shared instance returned by get(); reset() swaps in a fresh one with default timings, and
	 * earlier references keep their own settings.
	 */
	private static TokenGenerator tokenGenerator = new TokenGenerator();
	/**
	 * A token verifies for 180000 ms (3 minutes) after creation, but its line stays in the file
	 * until it is older than timeToRefreshList, 600000 ms (10 minutes).
	 */
	private long timeToLive = 3 * 60 * 1000; // millisecond
	private long timeToRefreshList = 10 * 60 * 1000; // millisecond
	private static final String TOKEN_KEY_PATH = SsmHomeUtil.getPath("shared/config/.tokenKey");
	private static final String TOKEN_KEY_LOCK_PATH = SsmHomeUtil.getPath("shared/config/.tokenKey.lock");
	private static final String TOKEN_FILE_PATH = SsmHomeUtil.getPath("shared/config/.tokenFile");

	public TokenGenerator setTimeToLive(long timeToLiveMillis) {
		this.timeToLive = timeToLiveMillis;
		return this;
	}

	public TokenGenerator setTimeToRefreshList(long timeToRefreshList) {
		this.timeToRefreshList = timeToRefreshList;
		return this;
	}

	private TokenGenerator() {}

	private static Properties readPasswordProperties() {
		try {
			return FileUtil.loadPropertiesFromClasspath(TokenGenerator.class,
					"TokenGenerator.properties");
		} catch(IOException ex) {
			throw new UnhandledException(ex);
		}
	}

	public static TokenGenerator get() {
		return tokenGenerator;
	}

	static void reset() {
		tokenGenerator = new TokenGenerator();
	}

	/**
	 * Any failure, including running out of lock retries, is logged and reported as not verified.
	 */
	public synchronized boolean verifyToken(String token) {
		try {
			List<String> tokens = getInternalAvailableTokens(token);
			return verifyInternal(token, tokens);
		} catch (Exception e) {
			logger.error("verify token failed", e);
			return false;
		}
	}

	private boolean verifyInternal(String verifyToken, List<String> tokens) throws IOException {
		logger.debug("want to verify token");
		// With timeToLive 180000, line "1000:abc" matches token "abc" at now=150000, since the age
		// 149000 is below the limit. At now=181000 the age equals 180000, is not below it, and
		// fails.
		return tokens.stream().anyMatch(line -> {
			long now = System.currentTimeMillis();
			String time = line.split(":")[0];
			String t = line.split(":")[1];
			if (verifyToken.equals(t) && (now - Long.parseLong(time) < timeToLive)) {
				return true;
			}
			else {
				return false;
			}
		});
	}

	/**
	 * Returns null instead of throwing when the file update fails. The expiry time is computed
	 * only for the log message and is not stored; the line keeps the creation time.
	 */
	public synchronized String getToken() {
		long nowMillis = System.currentTimeMillis();
		long expMillis = nowMillis + timeToLive;
		String token = UniqueIdUtil.getUUID();
		String line = nowMillis + ":" + token;
		logger.trace("token line generated, expires at:{}", expMillis);
		try {
			new TokenFileAtomicOperator<Object>().setToken(token)
				.process(tmpPath -> {
					// Decrypt, append and re-encrypt happen while the lock is held, so concurrent
					// writers cannot lose each other's lines. Appending does not prune old lines;
					// that happens only on reads.
					decryptTokenFile(tmpPath);
					FileUtils.writeLines(new File(tmpPath),
						"UTF-8", Arrays.asList(line), true);
					encryptTokenFile(tmpPath);
					return null;
				});
			return token;
		} catch (Exception e) {
			logger.error("Gen token failed", e);
			return null;
		}
	}

	private void encryptTokenFile(String path) throws InvalidKeyException,
								   NoSuchAlgorithmException, NoSuchPaddingException,
								   InvalidAlgorithmParameterException, FileNotFoundException,
								   IllegalBlockSizeException, BadPaddingException, IOException {
		String key = getPrivateKey();
		// Encrypts the temporary plain file into the shared TOKEN_FILE_PATH under the key from
		// getPrivateKey.
		BmcEncryptorUtil.encryptFileByCipher_AES_CBC(key, path, TOKEN_FILE_PATH);
	}

	private void updateTokenFile(String path) throws IOException {
		// Keeps lines whose age is at most timeToRefreshList; a line whose timestamp fails to
		// parse is logged and dropped.
		List<String> lines = FileUtils.readLines(new File(path), "UTF-8");
		List<String> finalLines = lines.stream()
			.filter(line -> {
				long now = System.currentTimeMillis();
				String time = line.split(":")[0];
				try {
					if ((now - Long.parseLong(time)) <= timeToRefreshList) {
						return true;
					}
					else {
						return false;
					}
				} catch (Exception e) {
					logger.error("", e);
				}
				return false;
			})
			.collect(Collectors.toList());
		FileUtils.writeLines(new File(path), finalLines);
	}

	private void decryptTokenFile(String path) throws InvalidKeyException,
								   NoSuchAlgorithmException, NoSuchPaddingException,
								   InvalidAlgorithmParameterException, FileNotFoundException,
								   IllegalBlockSizeException, BadPaddingException, IOException {
		String key = getPrivateKey();
		File tokenFile = new File(TOKEN_FILE_PATH);
		// With no token file yet, an empty temporary file is created so that appends and reads
		// have a file to work on.
		if (tokenFile.exists()) {
			BmcEncryptorUtil.decryptFileByCipher_AES_CBC(key, TOKEN_FILE_PATH, path);
		} else {
			if (!new File(path).createNewFile()) {
				logger.warn("Failed to create token file : {}", path);
			}
		}
	}

	/**
	 * On the first call it makes a random UUID as the key, stores it encrypted under TOKEN_GEN_KEY
	 * at TOKEN_KEY_PATH and returns it; later calls decrypt that file. Failures become
	 * UnhandledException, which the public methods' catches turn into null, false or an empty
	 * list.
	 */
	public  String getPrivateKey() {
		try {
			File f = new File(TOKEN_KEY_PATH);
			if (f.exists()) {
				String encodeStr = FileUtil.getContent(f);
				return BmcEncryptorUtil.decryptStringByCipher_AES_CBC(TOKEN_GEN_KEY, encodeStr);
			} else {
				String uuid = UniqueIdUtil.getUUID();
				String encodeStr = BmcEncryptorUtil.encryptStringByCipher_AES_CBC(TOKEN_GEN_KEY, uuid);
				FileUtil.create(encodeStr, TOKEN_KEY_PATH);
				return uuid;
			}
		} catch (Exception e) {
			throw new UnhandledException(e, "Get private key fail.");
		}
	}

	/**
	 * Returns the pruned raw "time:uuid" lines, or an empty list on failure.
	 */
	public synchronized List<String> getAvailableTokens() {
		try {
			return getInternalAvailableTokens(null);
		} catch (Exception e) {
			logger.warn("dump list fialed.", e);
			return Collections.emptyList();
		}
	}

	private List<String> getInternalAvailableTokens(String token) {
		return new TokenFileAtomicOperator<List<String>>()
			.setToken(token)
			.process(tmpPath -> {
				// Pruning is written to the temporary file before it is read and re-encrypted, so
				// the shared file also loses the old lines.
				decryptTokenFile(tmpPath);
				updateTokenFile(tmpPath);
				List<String> lines = FileUtils.readLines(new File(tmpPath), "UTF-8");
				encryptTokenFile(tmpPath);
				return lines;
			});
	}

	/**
	 * Serialises token file work across processes through the lock on TOKEN_KEY_LOCK_PATH,
	 * retrying on lock or I/O failures.
	 */
	static class TokenFileAtomicOperator<T> {
		private String token;
		TokenFileAtomicOperator<T> setToken(String token) {
			this.token = token;
			return this;
		}

		/**
		 * A new id on each attempt gives every attempt its own plaintext copy.
		 */
		private String getRandomPath() {
			long id = UniqueIdUtil.getLongId();
			return SsmHomeUtil.getPath("shared/config/.tokenFile_" + id);
		}

		public T process(CheckedFunction<String, T> processInternal) {
			// Up to five attempts, one second apart. An OverlappingFileLockException or
			// IOException, including one thrown by the callback, leads to a retry. Any other
			// exception ends the loop at once as UnhandledException. After the fifth failure the
			// last lock or I/O exception is wrapped and thrown.
			int max=5;
			int count=0;
			Exception finalException = null;
			do {
				RandomAccessFile raf=null;
				FileLock fl=null;
				String tmpPath = getRandomPath();
				try
				{
					logger.debug("Before get lock");
					// Every process that shares the SSM home waits here for the same lock file
					// before touching the token file.
					raf = new RandomAccessFile(TOKEN_KEY_LOCK_PATH, "rw");
					fl = raf.getChannel().lock();
					logger.debug("After get lock");
					T ret = processInternal.apply(tmpPath);
					logger.debug("Process token file done");
					return ret;
				}
				catch(OverlappingFileLockException | IOException e)
				{
					ThreadUtil.sleep(1000L);
					finalException = e;
					count ++;
				}
				catch(Exception e)
				{
					throw new UnhandledException(e);
				}
				finally
				{
					// This also runs on success, so deleting the plaintext copy is attempted
					// before the lock is released, whatever the outcome.
					FileUtil.deleteEx(tmpPath);
					Cleaner.close(fl);
					Cleaner.close(raf);
				}
				logger.info("retry:{}", count);
			} while (count < max);
			logger.debug("Process token file failed");
			throw new UnhandledException(finalException);
		}

		@FunctionalInterface
		public interface CheckedFunction<T, R> {
			R apply(T t) throws Exception;
		}
	}
}
