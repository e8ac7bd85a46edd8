package PrireDex.PeakPerformance.eExecuter;

import PrireDex.PeakPerformance.SECSParser.HEX;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileWriter;
import java.io.IOException;
import java.text.FieldPosition;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.List;
import java.util.Vector;

/**
 * Log 파일을 생성하는 Class<br>
 */
public class Logger
{
	/**
	 * 로그 저장의 모드를 나타내는 enum
	 *
	 */
	public final class LoggingMode 
	{
		/**
		 * Log 파일을 남기지 않는 모드
		 */
		public static final int None	= 0;
		/**
		 * Log 파일을 1시간마다 새로운 파일을 만들어 저장하는 모드
		 */
		public static final int Hourly	= 1;	
		/**
		 * Log 파일을 1일단위로 새로운 파일을 만들어 저장하는 모드 
		 */
		public static final int Daily	= 2;
	}
	
	/**
	 * Log 파일을 저장하는 대상 정보
	 *
	 */
	public class Source {
		/**
		 * Name is stored upper-cased and its hash cached, so lookups by FindSource ignore case and
		 * can reject most entries by hash first.
		 */
		private String m_Name;
		private String m_FileName;
		private String m_FileExtension = "";
		private int m_LoggingMode = LoggingMode.None;
		private int m_HashCode = 0;

		/**
		 * <p>
		 * 생성자(로그 파일을 만드는 대상의 정보를 만든다.)
		 * </p>
		 * @param name 대상 이름
		 * @param fileName 대상 정보를 저장할 로그파일 이름
		 * @param loggingMode 로그를 저장할 모드
		 */
		public Source(String name, String fileName, int loggingMode)
		{
			// A null name throws NullPointerException here.
			m_Name = name.toUpperCase();
			m_LoggingMode = loggingMode;
			m_HashCode = m_Name.hashCode();

			// Under None no file name is kept, and FileName() returns null.
			if (loggingMode != LoggingMode.None)
			{
				if (fileName == null || fileName.length() == 0) {
					// The default file uses the name as given, not upper-cased, plus ".log" in the
					// working directory.
					m_FileName = name + ".log";
				} else {
					m_FileName = fileName;
				}
				
				File f = new File(m_FileName);
				
				m_FileName = f.getPath();
				// The extension is split off so getLogFileName can insert the time stamp before
				// it, e.g. "c:\temp/EQP1.txt" becomes "c:\temp/EQP1" and ".txt". index > 0 keeps a
				// name like ".log" whole, with an empty extension.
				int index = m_FileName.lastIndexOf('.');
				if (index > 0)
				{
					m_FileExtension = m_FileName.substring(index);
					m_FileName = m_FileName.substring(0, index);
				}
			}
		}

		/**
		 * 해당 객체의 이름 문자열을 리턴한다.
		 * @return 이름 문자열
		 */
		public String Name()
		{
			return m_Name;
		}

		/**
		 * 로그 파일이름을 리턴한다.
		 * @return 로그파일 이름
		 */
		public String FileName()
		{
			return m_FileName;
		}

		/**
		 * 로그파일의 확장자를 리턴한다.
		 * @return 로그 파일 확장자
		 */
		public String FileExtension()
		{
			return m_FileExtension;
		}

		/**
		 * 이름 문자열을 기반으로 만들어진 해시코드를 리턴한다.
		 * @return 이름 문자열을 기반으로 만들어진 해시코드
		 */
		public int HashCode()
		{
			return m_HashCode;
		}

		/**
		 * 로그의 저장 방식을 리턴한다.
		 * @return 로그 저장 방식
		 */
		public int LoggingMode()
		{
			return m_LoggingMode;
		}

		/**
		 * 로그의 저장 방식을 설정한다.
		 * @param value 로그 저장 방식
		 */
		public void LoggingMode (int value)
		{
			m_LoggingMode = value;
		}
	}

	/**
	 * 로그에 저장할 메세지의 데이터 객체
	 *
	 */
	public class LogMessage
	{
		/**
		 * 생성자 (기본 데이터만 설정)
		 * @param sourceName LOG 파일을 가지는 대상 이름 
		 * @param functionName 함수 이름
		 * @param message 보낸 MESSAGE
		 * @param date 현재 보낸 TIME
		 */
		public LogMessage(String sourceName, String functionName, String message, Date date)
		{
			m_SourceName = sourceName;
			m_FunctionName = functionName;
			m_Message = message;
			m_TimeStamp = date;
			m_IsPeakPerformance = false;
			m_ByteMessage = null;
		}
		
		/**
		 * 생성자 (기본 데이터만 설정, byte로 받음)
		 * @param sourceName LOG 파일을 가지는 대상 이름 
		 * @param functionName 함수 이름
		 * @param message 보낸 MESSAGE
		 * @param date 현재 보낸 TIME
		 */
		public LogMessage(String sourceName, String functionName, byte[] message,  Date date)
		{
			// Binary messages carry "" as text; LogThread.Write checks ByteMessage first, so a
			// non-null array always takes the hex branch.
			m_SourceName = sourceName;
			m_FunctionName = functionName;
			m_Message = "";
			m_TimeStamp = date;
			m_IsPeakPerformance = false;
			m_ByteMessage = message;
		}
		
		private String m_SourceName;
		/**
		 * 해당 LOG 메세지를 만드는 대상
		 * @return LOG 메세지를 만드는 대상
		 */
		public String SourceName()
		{
			return m_SourceName;
		}

		private String m_FunctionName;
		/**
		 * 해당 LOG 메세지를 만드는 함수의 이름
		 * @return LOG 메세지를 만드는 함수의 이름
		 */
		public String FunctionName()
		{
			return m_FunctionName;
		}
		
		private String m_Message;
		/**
		 * 실제 LOG로 보려는 메세지
		 * @return 실제 LOG로 보려는 메세지
		 */
		public String Message()
		{
			return m_Message;
		}
		
		private byte[] m_ByteMessage = null;
		/**
		 * 실제 LOG로 보려는 메세지 (Byte List)
		 * @return 실제 LOG로 보려는 메세지 (Byte List)
		 */
		public byte[] ByteMessage()
		{
			return m_ByteMessage;
		}
		
		private Date m_TimeStamp;
		/**
		 * LOG 메세지가 만들어진 시간
		 * @return LOG 메세지가 만들어진 시간
		 */
		public Date TimeStamp()
		{
			return m_TimeStamp;
		}

		private boolean m_IsPeakPerformance;
		/**
		 * PP의 데이터를 만들는 Log 메세지 여부
		 * @return PP 데이터를 만들기 위해 사용되는 LOG 메세지 여부
		 */
		public boolean IsPeakPerformance()
		{
			return m_IsPeakPerformance;
		}
		/**
		 * PP의 데이터를 만들는 Log 메세지 여부 설정
		 * @param value PP의 데이터를 만들는 Log 메세지 여부 설정
		 */
		public void IsPeakPerformance(boolean value)
		{
			m_IsPeakPerformance = value;
		}
		
	}

	/**
	 * 저장하려는 로그메세지를 실제 파일로 만드는 부분을 수행하는 쓰레드
	 */
	public class LogThread extends Thread 
	{
	
		/**
		 * This is the Logger's static Vector, shared by every thread. All access locks on it.
		 */
		private List m_LogQueue;
		private Logger m_Logger;
		/**
		 * SimpleDateFormat is not thread-safe, so each thread keeps its own instance.
		 */
		private SimpleDateFormat m_DateFormat = new SimpleDateFormat("yyyy/MM/dd HH:mm:ss");
		private GregorianCalendar m_Calendar = new GregorianCalendar();
		private FileWriter m_FileWriter = null;

		/**
		 * Log 쓰레드 생성자
		 * @param logger Logger 클래스
		 */
		public LogThread(Logger logger)
		{
			m_Logger = logger;
			m_LogQueue = logger.LogQueue();
		}

		/**
		 * The thread waits while the queue is empty. An interrupt during the wait ends the loop
		 * and closes the writer. An interrupt that arrives while writing is seen at the next
		 * wait().
		 */
		public void run()
		{

			boolean loop = true;
			// Each pass holds m_WriteLock, so the threads take and write one message at a time and
			// the records land in the order they were queued.
			while (loop) synchronized (m_WriteLock)
			{
				LogMessage message = null;

				// Only one message is taken under the queue's lock. File I/O runs outside it, so
				// producers are not blocked.
				synchronized (m_LogQueue)
				{
					if (m_LogQueue.isEmpty())
					{
						try
						{
							m_LogQueue.wait();
						}
						catch (InterruptedException ex)
						{
							loop = false;
							if (m_FileWriter != null)
							{
								try
								{
									m_FileWriter.close();
									m_FileWriter = null;
								}
								catch (IOException ioex)
								{	
								}
							}
						}catch (IllegalMonitorStateException ex)
						{
							System.out.println("Exception: "+ex.getMessage());
						}
					}
					else
					{
						// remove(0) keeps FIFO order.
						message = (LogMessage)m_LogQueue.remove(0);
					}
				}

				if (message != null)
				{
					Write(message);
				}
			}
		}

		/**
		 * 해당 Logger의 시간을 기반으로 하여 파일이름을 생성한다.
		 * @param source Logger Soruce
		 * @return 파일이름
		 */
		private String getLogFileName(Source source) {
			
			// Hourly gives "<FileName>_<yyyyMMddHH><ext>" and Daily "<FileName>_<yyyyMMdd><ext>".
			// The stamp comes from the current clock, not the message time.
			StringBuffer logFileName = new StringBuffer();

			switch(source.LoggingMode()){
				case LoggingMode.Hourly :
					logFileName.append(source.FileName());
					logFileName.append("_");
					SimpleDateFormat df = new SimpleDateFormat("yyyyMMddHH");
					// format() appends the stamp straight into logFileName.
					df.format(new Date(), logFileName, new FieldPosition(logFileName.length()));
					logFileName.append(source.FileExtension());
					
					break;
				case LoggingMode.Daily :
					logFileName.append(source.FileName());
					logFileName.append("_");
					df = new SimpleDateFormat("yyyyMMdd");
					df.format(new Date(), logFileName, new FieldPosition(logFileName.length()));
					logFileName.append(source.FileExtension());
					
					break;
				// None and any unknown mode use the plain name with no stamp.
				default : 
					logFileName.append(source.FileName()).append(source.FileExtension());
					break;
			}
			
			return logFileName.toString();
		}
		
		/**
		 * Directory를 점검한다. 만약에 없으면 만들어지게 한다.
		 * @param fileName
		 * @throws IOException
		 */
		private void checkDirectory(String fileName) throws IOException{
			// The canonical path uses the platform separator, so everything before the last one is
			// the parent directory.
			String path = new File(fileName).getCanonicalPath();
			String dir = path.substring(0, path.lastIndexOf(File.separator));
			
			File file = new File(dir);
			if(!file.exists()){
				file.mkdirs();
			}
		}
		
		/**
		 * Message Queue의 정보를 원하는 파일이름으로 만들어주는 쓰레드의 메서드
		 * @param logMessage 저장하려는 Log메세지
		 */
		protected void Write(LogMessage logMessage)
		{
			byte[] byteData = null;
			StringBuffer sb = null;
			String strLogFile = null;
			String strFunction = logMessage.FunctionName();
			if (strFunction.length() > 20)
			{
				strFunction = strFunction.substring(0, 10);
			}
			// Messages for an unknown source, or a source in None mode, are dropped silently.
			Source source = m_Logger.FindSource(logMessage.SourceName());
			if (source != null && source.LoggingMode() != LoggingMode.None)
			{
				try
				{
					String timeStamp = m_DateFormat.format(logMessage.TimeStamp());
					if (source.FileName().length() > 0)
					{
						strLogFile = getLogFileName(source);
						
						// Threads writing to the same source are serialized on the Source object.
						synchronized(source)
						{
							try
							{
								File fi = new File(strLogFile);
								
								// Directory가 있는지 없는지 확인하는 절차가 필요함.
								checkDirectory(strLogFile);
								
								// Calendar.HOUR is the 12-hour field (0-11). When the compared
								// field of the message time differs from the file's last-modified
								// time, the file is reopened without append, which truncates it.
								// Otherwise the file is opened in append mode.
								if (fi.exists())
								{
									// m_Calendar is reused. The message fields must be read before
									// it is reset to the modified time.
									m_Calendar.setTime(logMessage.TimeStamp());
									
									int loggedMonth = m_Calendar.get(Calendar.MONTH);
									int loggedHour = m_Calendar.get(Calendar.HOUR);
									
									Date modifiedDate = new Date();
									modifiedDate.setTime(fi.lastModified());
									
									m_Calendar.setTime(modifiedDate);
									
									int modifiedMonth = m_Calendar.get(Calendar.MONTH);
									int modifiedHour = m_Calendar.get(Calendar.HOUR);
									
									switch(source.LoggingMode()){
									case LoggingMode.Hourly :
										if (modifiedHour != loggedHour)
										{
											m_FileWriter = new FileWriter(strLogFile);
										}
										else
										{
											if (m_FileWriter == null)
											{
												m_FileWriter = new FileWriter(strLogFile, true);
											}
										}
										break;
									case LoggingMode.Daily :
										if (modifiedMonth != loggedMonth)
										{
											m_FileWriter = new FileWriter(strLogFile);
										}
										else
										{
											if (m_FileWriter == null)
											{
												m_FileWriter = new FileWriter(strLogFile, true);
											}
										}
										break;
									}
								}
								else
								{
									fi.createNewFile();
									m_FileWriter = new FileWriter(strLogFile);
								}

								// Binary에 대한 처리부분
								if(logMessage.ByteMessage() != null){
									byteData = logMessage.ByteMessage();
									int length = byteData.length;
									
									// Capacity is 32 chars per byte, e.g. 100 bytes give 3200.
									sb = new StringBuffer(length << 5);
									int i = 0; //10까지는 가로로 붙인다.
									for(i = 0;i < 10 && i < length;i++){
										// & 0xFF turns a signed byte into an index from 0 to 255.
										sb.append(HEX.Table[byteData[i] & 0xFF]);								
									}
									
									//나머지 부분은 20줄로 해서 붙인다. 
									int byteCounts = 0;
									if(i < length){
										sb.append("\r\n");
										for(;i < length;i++){
											sb.append(HEX.Table[byteData[i] & 0xFF]);								
											byteCounts++;
											// The i+1 < length test avoids an empty trailing line
											// when the rest is a multiple of 20.
											if(byteCounts == 20 && i+1 < length){
												byteCounts = 0;
												sb.append("\r\n");
											}
										}
									}									
									
									m_FileWriter.write(timeStamp + "\t");
									m_FileWriter.write(logMessage.FunctionName() + "\t");
									// A blank line follows each binary record.
									m_FileWriter.write(sb.toString() + "\r\n" + "\r\n");
									m_FileWriter.flush();
									sb = null; 
									
								} else {
									m_FileWriter.write(timeStamp + "\t");
									
									if (logMessage.IsPeakPerformance())
									{
										// The first two characters of the source name are skipped.
										// A name shorter than two throws after the time stamp is
										// already written, and the outer catch swallows it.
										m_FileWriter.write(source.Name().substring(2) + "\t");
										m_FileWriter.write(logMessage.FunctionName() + "\t");
										m_FileWriter.write("Inform" +"\t");
									}else
									{
										m_FileWriter.write(logMessage.FunctionName() + "\t");
									}
									
									m_FileWriter.write(logMessage.Message() + "\r\n");	
									m_FileWriter.flush();
									
								}
								
							}
							catch (FileNotFoundException fileEx)
							{
								// Invalid path or file permission
							}
							catch (IOException ex)
							{
								// 예외처리 추가
								ex.printStackTrace();
							}
							finally
							{
								// The writer is closed after every record, so the next message,
								// of whatever source, opens its own file in append mode.
								if (m_FileWriter != null)
								{
									try
									{
										m_FileWriter.close();
										m_FileWriter = null;
									}
									catch (IOException ieex)
									{
									}
								}
							}
						}
					}
				}
				catch(Exception e){
					// logger에서 Exception이 나면 허망하다.
				}
			}
		}
	}

	private static String m_LogDirectory = null;

	/**
	 * 로그 MESSAGE를 넣는 buffer 크기<br>
	 * 기본값은 1024이다.
	 */
	private static int m_LogQueueSize = 1024;
	/**
	 * Open overloads without a mode use this default, so such sources write no file.
	 */
	private static int m_LoggingMode = LoggingMode.None;
	private static ArrayList m_SourceList = new ArrayList();
	/**
	 * All state except m_SourceName is static and shared by every Logger instance. The queue has
	 * no bound; m_LogQueueSize only decides when another thread starts.
	 */
	private static Vector m_LogQueue = new Vector();
	private String m_SourceName = null;
	/**
	 * At most four threads are started, and m_WriteLock lets one of them write at a time; Dispose
	 * stops them and frees their slots.
	 */
	private static final int MAX_THREADS = 4;
	private static int m_ActiveThreads = 0;
	private static LogThread[] m_LogThreads = new LogThread[MAX_THREADS];
	private static final Object m_WriteLock = new Object();

	/**
	 * 생성자 (Logger 객체만)
	 */
	public Logger()
	{
	}

	/**
	 * 생성자(Log 파일의 이름을 설정하고 Logger 객체 만든다.) 
	 * @param sourceName LOG 파일이름
	 */
	public Logger(String sourceName)
	{
		m_SourceName = sourceName;
	}
	
	/**
	 * 로그를 저장하는 쓰레드를 kill하는 부분
	 */
	public void Dispose()
	{
		try
		{
			// Pending messages are dropped first, so the threads reach wait(), where the interrupt
			// ends them.
			synchronized (m_LogQueue)
			{
				m_LogQueue.clear();
			}
			for(int i = 0;i<m_ActiveThreads;i++){
				m_LogThreads[i].interrupt();
			}
			// The stopped threads' slots are free again, so a later Write starts new threads.
			m_ActiveThreads = 0;
		}
		catch (Exception ex)
		{
		}
	}

	/**
	 * 로그 정보를 멈춤
	 */
	public void Stop()
	{
		Dispose();
	}

	public int ActiveLoggers()
	{
		return m_ActiveThreads;
	}

	/**
	 * This returns the live shared Vector. Callers must lock on it.
	 */
	public List LogQueue()
	{
		return m_LogQueue;
	}

	/**
	 * Log Directory를 반환
	 * @return Log 쓰는 Directory
	 */
	public String LogDirectory()
	{
		return m_LogDirectory;
	}
	
	/**
	 * Log Directory를 설정
	 * @param value Directory
	 */
	public void LogDirectory(String value)
	{
		m_LogDirectory = value;
	}

	/**
	 * 이름으로 Source를 찾음
	 * @param sourceName 대상 이름
	 * @return 찾은 Source, 없으면 null
	 */
	public Source FindSource(String sourceName)
	{
		Source source = null;

		if (sourceName != null)
		{
			String name = sourceName.toUpperCase();
			int hashCode = name.hashCode();

			synchronized (m_SourceList)
			{
				for (int i = 0; i < m_SourceList.size(); i++) {
					Source candidate = (Source)m_SourceList.get(i);
					if (hashCode == candidate.HashCode() && candidate.Name().equals(name)) {
						source = candidate;
						break;
					}
				}
			}
		}

		return source;
	}

	/**
	 * 로그파일을 가지는 대상을 설정하고 LOG 파일을 설정
	 * @param sourceName LOG 파일을 가지는 대상 이름
	 * @param fileName 로그 파일 이름
	 * @param loggingMode LOG의 형태 1시간 , 1일 , Nothing
	 */
	public void Open(String sourceName, String fileName, int loggingMode)
	{
		// The first Open fixes this instance's m_SourceName.
		if (m_SourceName == null)
		{
			m_SourceName = sourceName;
		}

		Source source = FindSource(sourceName);

		// For an existing source only the mode changes; its file name stays as first set. A source
		// first opened under None has no file name, so it is replaced by the one opened now.
		if (source != null && source.FileName() != null)
		{
			source.LoggingMode(loggingMode);
		}
		else
		{
			Source opened = new Source(sourceName, fileName, loggingMode);
			// FindSource reads the list under its lock, so it is changed under the same lock.
			synchronized (m_SourceList)
			{
				m_SourceList.remove(source);
				m_SourceList.add(opened);
			}
		}
	}

	/**
	 * 로그파일을 가지는 대상을 설정 (Default - LOG형태 nothing)
	 * @param sourceName
	 * @param fileName
	 */
	public void Open(String sourceName, String fileName)
	{
		Open(sourceName, fileName, m_LoggingMode);
	}

	/**
	 * 로그파일을 가지는 대상을 설정
	 * @param sourceName LOG파일이름
	 * @param loggingMode LOG형태 1시간 , 1일 , Nothing
	 */
	public void Open(String sourceName, int loggingMode)
	{
		String fileName = null;

		// A directory gives "<dir>/<name>.txt". An empty name makes Source fall back to
		// "<name>.log".
		if (m_LogDirectory != null && m_LogDirectory.length() > 0)
		{
			
			fileName = new StringBuffer(m_LogDirectory).
					append("/").append(sourceName).append(".txt").toString();
		}
		else
		{
			fileName = "";
		}

		Open(sourceName, fileName, loggingMode);
	}

	/**
	 * 로그파일을 가지는 대상을 설정(default = Nothing)
	 * @param sourceName
	 */
	public void Open(String sourceName)
	{
		String fileName = null;

		if (m_LogDirectory != null && m_LogDirectory.length() > 0)
		{
			
			fileName = new StringBuffer(m_LogDirectory).
				append("/").append(sourceName).append(".txt").toString();
		}
		else
		{
			fileName = "";
		}

		Open(sourceName, fileName, m_LoggingMode);
	}

	/**
	 * Log 메세지 기본 형태(1시간, 1일 , N/A 형태)
	 * @param sourceName HASH된 이름 대상이름
	 * @param functionName 함수 이름
	 * @param message 그 함수에서 하는 일
	 */
	public void Write(String sourceName, String functionName, String message)
	{
		Write(sourceName, functionName, message, false);
	}

	/**
	 * Log 메세지 기본 형태(1시간, 1일 , N/A 형태), byte형태로 받음
	 * @param sourceName HASH된 이름 대상이름
	 * @param functionName 함수 이름
	 * @param message 그 함수에서 하는 일
	 */
	public void Write(String sourceName, String functionName, byte[] message)
	{
		Write(sourceName, functionName, message, false);
	}
	
	public void Write(String sourceName, String functionName, String message, boolean PeakPerformanceLog)
	{
		// The time stamp is taken when the message is queued, not when it is written.
		LogMessage logMessage = new LogMessage(sourceName, functionName, message, new Date());
		logMessage.IsPeakPerformance(PeakPerformanceLog);
		Write(logMessage);
	}

	public void Write(String sourceName, String functionName, byte[] message, boolean PeakPerformanceLog)
	{
		LogMessage logMessage = new LogMessage(sourceName, functionName, message, new Date());
		logMessage.IsPeakPerformance(PeakPerformanceLog);
		Write(logMessage);
	}
	
	private void Write(LogMessage message)
	{
		synchronized (m_LogQueue)
		{
			// logqueue가 비어있거나 설정된 사이즈 이상일 때 새로운 logthread를 생성 (최대 MAX_THREADS개)
			if ((m_LogQueue.size() == 0 || m_LogQueue.size() >= m_LogQueueSize)
					&& m_ActiveThreads < MAX_THREADS)
			{
				m_LogThreads[m_ActiveThreads] = new LogThread(this);
				m_LogThreads[m_ActiveThreads].setPriority(Thread.NORM_PRIORITY + 1);
				m_LogThreads[m_ActiveThreads].setName("Logger" + m_ActiveThreads);
				m_LogThreads[m_ActiveThreads++].start();
			}
			m_LogQueue.add(message);
			// Every waiting thread wakes; those that find the queue empty again go back to
			// waiting.
			m_LogQueue.notifyAll();
		}
	}

}
