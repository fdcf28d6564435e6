/*
 * Converts date and time strings between the text patterns the app uses, and turns them into epoch
 * milliseconds, durations and checks against the current clock. Each method builds its own
 * SimpleDateFormat objects, parses with one pattern and formats or returns with another. Most
 * methods catch parse failures, print the stack trace and return null, or 0 for the long results.
 * Methods that call getTimeZone read or write "yyyy-MM-dd HH:mm:ss" as UTC, while the rest use the
 * device's default zone, so passing one value through both kinds shifts it by the device offset.
 * The isValid checks compare the current time with instants built by getTimestamp and the buffer
 * helpers.
 */
package com.brateren.atlantis.Utils;

import android.annotation.SuppressLint;

import java.sql.Timestamp;
import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.TimeZone;

/**
 * Has only static methods and no fields; every formatter is created inside the call that uses it,
 * so no formatter is shared between calls.
 */
public class DateTime_Parser {
	/**
	 * Rewrites "dd-MM-yyyy" as "dd-MMM-yyyy" in the device zone, with the month abbreviation in
	 * the device locale. Returns null when the text cannot be parsed.
	 */
	@SuppressLint("SimpleDateFormat")
	
	public static String getDatee(String getDate) {
        String newDate = null;
        SimpleDateFormat fmt = new SimpleDateFormat("dd-MM-yyyy");
        SimpleDateFormat fmtOut = new SimpleDateFormat("dd-MMM-yyyy");

        Date date = null;

        try
        {
            date = fmt.parse(getDate);
            newDate = fmtOut.format(date);
            System.out.println("getdate"+date);
        }
        catch (ParseException ex)
        {
            ex.printStackTrace();

        }
        catch(Exception ex)
        {
            ex.printStackTrace();
        }

        return newDate;

    }
    /**
     * Reverses getDatee, turning "dd-MMM-yyyy" back into "dd-MM-yyyy". The month abbreviation must
     * match the device locale, or parsing fails and null is returned.
     */
    @SuppressLint("SimpleDateFormat")
	public static String getDate_for_segment(String _date) {
		String time_for_lunch = null;
		SimpleDateFormat fmt = new SimpleDateFormat("dd-MMM-yyyy");
		SimpleDateFormat fmtOut = new SimpleDateFormat("dd-MM-yyyy");
		
		Date d = null;
		
		try{
			d = fmt.parse(_date);
			time_for_lunch = fmtOut.format(d);
			

		}catch(ParseException pe) {
			pe.printStackTrace();
		}catch(Exception ex) {
			ex.printStackTrace();
		}
		return time_for_lunch;
	}
    
    /**
     * Performs the same conversion as getDate_for_segment, from "dd-MMM-yyyy" to "dd-MM-yyyy", and
     * returns null on failure.
     */
    @SuppressLint("SimpleDateFormat")
	public static String getDate_for_seller(String _date) {
		String time_for_lunch = null;
		SimpleDateFormat fmt = new SimpleDateFormat("dd-MMM-yyyy");
		SimpleDateFormat fmtOut = new SimpleDateFormat("dd-MM-yyyy");
		
		Date d = null;
		
		try{
			d = fmt.parse(_date);
			time_for_lunch = fmtOut.format(d);
			

		}catch(ParseException pe) {
			pe.printStackTrace();
		}catch(Exception ex) {
			ex.printStackTrace();
		}
		return time_for_lunch;
	}

	/**
	 * Reorders "dd-MM-yyyy" into "yyyy-MM-dd". Both steps use the device zone, so the day never
	 * shifts.
	 */
	@SuppressLint("SimpleDateFormat")
	public static String getDate_for_delivery(String _date) {
		String time_for_lunch = null;
		SimpleDateFormat fmt = new SimpleDateFormat("dd-MM-yyyy");
		SimpleDateFormat fmtOut = new SimpleDateFormat("yyyy-MM-dd");

		Date d = null;

		try{
			d = fmt.parse(_date);
			time_for_lunch = fmtOut.format(d);


		}catch(ParseException pe) {
			pe.printStackTrace();
		}catch(Exception ex) {
			ex.printStackTrace();
		}
		return time_for_lunch;
	}

	/**
	 * Reads the input as UTC but formats it in the device zone, so the time shown moves by the
	 * device offset. For example, 10:00:00 on a device at UTC+5:30 shows as 03:30 PM. The output
	 * has two spaces between the date and the time.
	 */
	@SuppressLint("SimpleDateFormat")
	public static String getTicketDate(String _date) {
		String time_for_lunch = null;
		SimpleDateFormat fmt = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
		fmt.setTimeZone(getTimeZone());
		SimpleDateFormat fmtOut = new SimpleDateFormat("dd-MMM-yyyy  hh:mm aa");

		Date d = null;

		try{
			d = fmt.parse(_date);
			time_for_lunch = fmtOut.format(d);

		}catch(ParseException pe) {
			pe.printStackTrace();
		}catch(Exception ex) {
			ex.printStackTrace();
		}
		return time_for_lunch;
	}

	/**
	 * Parses only when Common_Utils.isNotNullOrEmpty accepts the value, and returns null
	 * otherwise. It turns "yyyy-MM-dd" into "yyyy-MMM-dd" in the device zone.
	 */
	@SuppressLint("SimpleDateFormat")
	public static String getWordDate(String _date) {
		String time_for_lunch = null;

		if(Common_Utils.isNotNullOrEmpty(_date)) {
			SimpleDateFormat fmt = new SimpleDateFormat("yyyy-MM-dd");
			SimpleDateFormat fmtOut = new SimpleDateFormat("yyyy-MMM-dd");

			Date d = null;

			try {
				d = fmt.parse(_date);
				time_for_lunch = fmtOut.format(d);

			} catch (ParseException pe) {
				pe.printStackTrace();
			} catch (Exception ex) {
				ex.printStackTrace();
			}
		}
		return time_for_lunch;
	}

	/**
	 * Keeps only the clock part of "dd-MM-yyyy HH:mm:ss" and writes it in 12-hour form. For
	 * example, 14:15:00 becomes 02:15 PM, with no zone shift.
	 */
	@SuppressLint("SimpleDateFormat")
	public static String getTime(String _date)
	{
		String time_for_lunch = null;
		SimpleDateFormat fmt = new SimpleDateFormat("dd-MM-yyyy HH:mm:ss");
		SimpleDateFormat fmtOut = new SimpleDateFormat("hh:mm aa");

		Date d = null;

		try{
			d = fmt.parse(_date);
			time_for_lunch = fmtOut.format(d);

		}catch(ParseException pe) {
			pe.printStackTrace();
		}catch(Exception ex) {
			ex.printStackTrace();
		}
		return time_for_lunch;
	}

	/**
	 * Parses the UTC instant and writes its date in the device zone. It then re-parses that date
	 * as local midnight. For example, 23:30:00 UTC on a device at UTC+5:30 gives midnight of the
	 * next local day.
	 */
	@SuppressLint("SimpleDateFormat")
	public static Date getDate(String _date)
	{
		SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");

		sdf.setTimeZone(getTimeZone());
        SimpleDateFormat parsef = new SimpleDateFormat("yyyy-MM-dd");
        Date date = null;
        try {
            String datestr = parsef.format(sdf.parse(_date));
            date = parsef.parse(datestr);
        } catch (ParseException ex) {
            ex.printStackTrace();
        }
        return date;
    }

	/**
	 * Both formats use UTC, so the round trip keeps the day unchanged. Lenient parsing rolls
	 * overflowing fields forward, so month 13 becomes January of the next year. Text after the
	 * date, such as a time, is ignored.
	 */
	@SuppressLint("SimpleDateFormat")
	public static String getDateYYYYMMDD(String _date)
	{
		SimpleDateFormat fmtOut = new SimpleDateFormat("yyyy-MM-dd");

		fmtOut.setTimeZone(getTimeZone());
		SimpleDateFormat fmt = new SimpleDateFormat("yyyy-MM-dd");
		fmt.setTimeZone(getTimeZone());
		String date = null;
		try {
			date = fmt.format(fmtOut.parse(_date));
		} catch (ParseException e) {
			e.printStackTrace();
		}
		return date;
	}
	/**
	 * Returns the UTC instant of a "yyyy-MM-dd HH:mm:ss" string, or null if the string cannot be
	 * parsed.
	 */
	@SuppressLint("SimpleDateFormat")
	public static Date getDateShift(String date_) {
		SimpleDateFormat fmt = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
		fmt.setTimeZone(getTimeZone());
		Date date = null;
		try {
			date = fmt.parse(date_);
		} catch (ParseException e) {
			e.printStackTrace();
		}
		return date;
	}

	/**
	 * Parses "MM/dd/yyyy" as local midnight in the device zone; getSplitDate depends on this.
	 */
	@SuppressLint("SimpleDateFormat")
	public static Date getDateParse(String date_) {
		SimpleDateFormat fmt = new SimpleDateFormat("MM/dd/yyyy");
		Date date = null;
		try {
			date = fmt.parse(date_);
		} catch (ParseException e) {
			e.printStackTrace();
		}
		return date;
	}
	
	@SuppressLint("SimpleDateFormat")
	public static Date getDateParseWith(String date_) {
		SimpleDateFormat fmt = new SimpleDateFormat("yyyy-MM-dd");
		Date date = null;
		try {
			date = fmt.parse(date_);
		} catch (ParseException e) {
			e.printStackTrace();
		}
		return date;
	}
	
	/**
	 * Converts 12-hour text to 24-hour text, so 02:15 PM becomes 14:15:00. The AM/PM marker must
	 * match the device locale for the parse to succeed.
	 */
	@SuppressLint("SimpleDateFormat")
	public static String get_24HOUR_TIME(String _date)
	{
		String time = null;
		
		SimpleDateFormat fmtOut = new SimpleDateFormat("hh:mm aa");
		SimpleDateFormat parsef = new SimpleDateFormat("HH:mm:ss");

		Date date = null;

		try
		{
			date = fmtOut.parse(_date);
			time = parsef.format(date);
			System.out.println(time);
		}
		catch (ParseException ex)
		{
			ex.printStackTrace();

		}
		catch(Exception ex)
		{
			ex.printStackTrace();
		}

		return time;
	}
	
	/**
	 * Splits the date into year, month and day of month in the device zone. The month comes from
	 * Calendar.MONTH, so it is zero-based and March gives 2. This method catches no exceptions.
	 */
	public static  Integer[] getSplitDate(String date) {
		Integer parts[] = new Integer[3];
		
		Date date_ = getDateParse(date);
		Calendar cal = Calendar.getInstance();
		cal.setTime(date_);
		
		parts[0] = cal.get(Calendar.YEAR);
		parts[1] = cal.get(Calendar.MONTH);
		parts[2] = cal.get(Calendar.DATE);
		
		return parts;
		
	}
	
	/**
	 * Works like getSplitDate but reads "yyyy-MM-dd" through getDateParseWith, and the month is
	 * again zero-based.
	 */
	public static  Integer[] getSplitDateWith(String date) {
		Integer parts[] = new Integer[3];
		
		Date date_ = getDateParseWith(date);
		Calendar cal = Calendar.getInstance();
		cal.setTime(date_);
		
		parts[0] = cal.get(Calendar.YEAR);
		parts[1] = cal.get(Calendar.MONTH);
		parts[2] = cal.get(Calendar.DATE);
		
		return parts;
		
	}
	
	/**
	 * Converts 24-hour text to 12-hour text, so 14:15:00 becomes 02:15 PM. It is the inverse of
	 * get_24HOUR_TIME.
	 */
	@SuppressLint("SimpleDateFormat")
	public static String get_12HOUR_TIME(String _date)
	{
		String time = null;

		SimpleDateFormat fmtOut = new SimpleDateFormat("HH:mm:ss");
		SimpleDateFormat parsef = new SimpleDateFormat("hh:mm aa");

		Date date = null;

		try
		{
			date = fmtOut.parse(_date);
			time = parsef.format(date);
			System.out.println(time);
		}
		catch (ParseException ex)
		{
			ex.printStackTrace();

		}
		catch(Exception ex)
		{
			ex.printStackTrace();
		}

		return time;
	}
	
	/**
	 * Reads the value as UTC and returns the device-local clock time in 12-hour form. Null or
	 * empty input returns null without parsing.
	 */
	@SuppressLint("SimpleDateFormat")
	public static String get_FROM_TIME(String _date) {
		String time = null;
		SimpleDateFormat fmtOut = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
		fmtOut.setTimeZone(getTimeZone());
		SimpleDateFormat parsef = new SimpleDateFormat("hh:mm aa");

		Date date = null;

		if (Common_Utils.isNotNullOrEmpty(_date)) {
			try
			{
				date = fmtOut.parse(_date);
				time = parsef.format(date);
			}
			catch (ParseException ex)
			{
				ex.printStackTrace();

			}
			catch(Exception ex)
			{
				ex.printStackTrace();
			}
			// Lower-cases the marker, so 02:15 PM becomes 02:15 pm. Only the exact strings AM and
			// PM are replaced, so markers from other locales pass through unchanged.
			if (time != null)
			time = time.replace(" ", " ").replace("AM", "am").replace("PM", "pm");

		}
		return time;
	}

	/**
	 * Reads the value as UTC and writes the full weekday name followed by MM/dd/yyyy in the device
	 * zone. Near midnight, the local day can differ from the UTC day.
	 */
	@SuppressLint("SimpleDateFormat")
	public static String get_FROM_DATE(String _date) {
		String date = null;

		SimpleDateFormat fmtOut = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
		fmtOut.setTimeZone(getTimeZone());
		SimpleDateFormat parsef = new SimpleDateFormat("EEEE, MM/dd/yyyy");

		Date date0 = null;

		try
		{
			date0 = fmtOut.parse(_date);
			date = parsef.format(date0);
			System.out.println(date);
		}
		catch (ParseException ex)
		{
			ex.printStackTrace();

		}
		catch(Exception ex)
		{
			ex.printStackTrace();
		}

		return date;
	}
	
	/**
	 * Works like get_FROM_DATE but takes a plain "yyyy-MM-dd" and uses the device zone for both
	 * steps, so the day never shifts.
	 */
	@SuppressLint("SimpleDateFormat")
	public static String get_FROM_DATE1(String _date) {
		String date = null;

		SimpleDateFormat fmtOut = new SimpleDateFormat("yyyy-MM-dd");
		SimpleDateFormat parsef = new SimpleDateFormat("EEEE, MM/dd/yyyy");

		Date date0 = null;

		try
		{
			date0 = fmtOut.parse(_date);
			date = parsef.format(date0);
			System.out.println(date);
		}
		catch (ParseException ex)
		{
			ex.printStackTrace();

		}
		catch(Exception ex)
		{
			ex.printStackTrace();
		}

		return date;
	}

	/**
	 * Turns "yyyy-MM-dd" into the full weekday, day, abbreviated month and year in the device zone
	 * and locale.
	 */
	@SuppressLint("SimpleDateFormat")
	public static String get_FROM_DATEMyShift(String _date) {
		String date = null;

		SimpleDateFormat fmtOut = new SimpleDateFormat("yyyy-MM-dd");
		SimpleDateFormat parsef = new SimpleDateFormat("EEEE, dd MMM yyyy");

		Date date0 = null;

		try
		{
			date0 = fmtOut.parse(_date);
			date = parsef.format(date0);
			System.out.println(date);
		}
		catch (ParseException ex)
		{
			ex.printStackTrace();

		}
		catch(Exception ex)
		{
			ex.printStackTrace();
		}

		return date;
	}

	/**
	 * Reorders "yyyy-MM-dd" into "MM/dd/yyyy". It is the inverse of getApIResponseDate.
	 */
	@SuppressLint("SimpleDateFormat")
	public static String get_FROM_DATE_FEILDS(String _date) {
		String date = null;
		SimpleDateFormat fmtOut = new SimpleDateFormat("yyyy-MM-dd");
		SimpleDateFormat parsef = new SimpleDateFormat("MM/dd/yyyy");
		Date date0 = null;
		try
		{
			date0 = fmtOut.parse(_date);
			date = parsef.format(date0);
			System.out.println(date);
		}
		catch (ParseException ex)
		{
			ex.printStackTrace();
		}
		catch(Exception ex)
		{
			ex.printStackTrace();
		}
		return date;
	}

	/**
	 * Reorders "MM/dd/yyyy" into "yyyy-MM-dd". Both steps use the device zone.
	 */
	@SuppressLint("SimpleDateFormat")
	public static String getApIResponseDate(String _date) {
		String date = null;
		SimpleDateFormat fmtOut = new SimpleDateFormat("MM/dd/yyyy");
		SimpleDateFormat parsef = new SimpleDateFormat("yyyy-MM-dd");
		Date date0 = null;
		try
		{
			date0 = fmtOut.parse(_date);
			date = parsef.format(date0);
			System.out.println(date);
		}
		catch (ParseException ex)
		{
			ex.printStackTrace();
		}
		catch(Exception ex)
		{
			ex.printStackTrace();
		}
		return date;
	}


	/**
	 * Turns "yyyy-MM-dd" into an abbreviated weekday, month, day and year, returning null on
	 * failure.
	 */
	@SuppressLint("SimpleDateFormat")
	public static String get_FROM_DATE_(String _date) {
		String date1 = null;
		
		SimpleDateFormat fmtOut = new SimpleDateFormat("yyyy-MM-dd");
		// Both steps use UTC, so the day shown is the day given on any device; get_FROM_DATE_TimeZone
		// uses the device zone for both steps.
		fmtOut.setTimeZone(getTimeZone());
		SimpleDateFormat parsef = new SimpleDateFormat("EEE, MMM dd yyyy");
		parsef.setTimeZone(getTimeZone());
		
		Date date = null;
		
		try
		{
			date = fmtOut.parse(_date);		
			date1 = parsef.format(date);
			System.out.println(date1);
		}
		catch (ParseException ex)
		{
			ex.printStackTrace();

		}
		catch(Exception ex)
		{
			ex.printStackTrace();
		}

		return date1;
	}
	
	/**
	 * Produces the same output as get_FROM_DATE_ but lets both formatters use the device's default
	 * zone.
	 */
	@SuppressLint("SimpleDateFormat")
	public static String get_FROM_DATE_TimeZone(String _date) {
		String date1 = null;
		
		SimpleDateFormat fmtOut = new SimpleDateFormat("yyyy-MM-dd");
		SimpleDateFormat parsef = new SimpleDateFormat("EEE, MMM dd yyyy");
		
		Date date = null;
		
		try
		{
			date = fmtOut.parse(_date);		
			date1 = parsef.format(date);
			System.out.println(date1);
		}
		catch (ParseException ex)
		{
			ex.printStackTrace();

		}
		catch(Exception ex)
		{
			ex.printStackTrace();
		}

		return date1;
	}

	/**
	 * Returns the UTC instant of a "yyyy-MM-dd HH:mm:ss" string, or null on failure.
	 * getDeadLineTime and both time-difference methods depend on it.
	 */
	@SuppressLint("SimpleDateFormat")
	public static Date getTrailDate(String strDate) {
		Date converteddDate = null;
		SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
		sdf.setTimeZone(getTimeZone());
		try {
			converteddDate = sdf.parse(strDate);
			return converteddDate;
		} catch (ParseException e) {
			e.printStackTrace();
		} catch (Exception e) {
			e.printStackTrace();
		}

		return null;
	}
	
	/**
	 * No zone is set, so both steps use the device zone and the clock value passes through
	 * unchanged. Only the date part is reordered to MM/dd/yyyy.
	 */
	@SuppressLint("SimpleDateFormat")
	public static String getTrailDateEDOR(String strDate) {
		Date converteddDate = null;
		SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
		SimpleDateFormat sdf_ = new SimpleDateFormat("MM/dd/yyyy HH:mm:ss");
		try {
			converteddDate = sdf.parse(strDate);
			return sdf_.format(converteddDate);
		} catch (ParseException e) {
			e.printStackTrace();
		} catch (Exception e) {
			e.printStackTrace();
		}

		return null;
	}
	
	/**
	 * Appends midnight to a "dd-MM-yyyy" date, for example giving " 00:00:00" after the date.
	 */
	@SuppressLint("SimpleDateFormat")
	public static String getTrailDate_temp(String strDate) {
		Date converteddDate = null;
		SimpleDateFormat sdf = new SimpleDateFormat("dd-MM-yyyy");
		SimpleDateFormat sdf_ = new SimpleDateFormat("dd-MM-yyyy HH:mm:ss");

		try {
			converteddDate = sdf.parse(strDate);
			return sdf_.format(converteddDate);
		} catch (ParseException e) {
			e.printStackTrace();
		} catch (Exception e) {
			e.printStackTrace();
		}

		return null;
	}
	
	/**
	 * Returns epoch milliseconds for a UTC "yyyy-MM-dd HH:mm:ss" string. Empty or unparseable
	 * input gives 0, which is the epoch itself, so callers comparing it with now treat it as long
	 * past.
	 */
	public static long getTimestamp(String date) {

		if(!Common_Utils.isNotNullOrEmpty(date)) {
			return 0;
		}

		SimpleDateFormat sdf_ = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");

		try {
			sdf_.setTimeZone(getTimeZone());
			Date converteddDate = sdf_.parse(date);
			return converteddDate.getTime();
		} catch (ParseException e) {
			e.printStackTrace();
		} catch (Exception e) {
			e.printStackTrace();
		}

		return 0;
	}
	
	/**
	 * The pattern has no date fields, so the date stays at the epoch day. The result is
	 * milliseconds since midnight UTC; for example, 02:15 PM gives 51300000, and failure gives 0.
	 */
	public static long getTimestampNew(String date) {
		if(!Common_Utils.isNotNullOrEmpty(date)) {
			return 0;
		}

		SimpleDateFormat sdf_ = new SimpleDateFormat("hh:mm aa");

		try {
			sdf_.setTimeZone(getTimeZone());
			Date converteddDate = sdf_.parse(date);
			return converteddDate.getTime();
		} catch (ParseException e) {
			e.printStackTrace();
		} catch (Exception e) {
			e.printStackTrace();
		}

		return 0;
	}
	
	/**
	 * Returns today's instant in the device zone at the given hour and minute. Seconds are set to
	 * 0, but milliseconds keep the current clock's value.
	 */
	public static long getDayTimestamp(int hour, int minute) {
		Calendar cal = null;
		
		try {
			cal = Calendar.getInstance();
			cal.set(Calendar.HOUR_OF_DAY, hour);
			cal.set(Calendar.MINUTE, minute);
			cal.set(Calendar.SECOND, 0);
			
			return cal.getTimeInMillis();
		}catch(Exception e) {
			e.printStackTrace();
		}
		
		return 0;
	}
	
	/**
	 * Parses the UTC start and moves it earlier by offset minutes. For example, 09:00:00 with an
	 * offset of 15 gives the instant of 08:45:00 UTC. Failure returns 0.
	 */
	public static long getBufferStartTimestamp(String date, int offset) {

		SimpleDateFormat sdf_ = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");

		try {
			sdf_.setTimeZone(getTimeZone());
			Date converteddDate = sdf_.parse(date);
			
			long ts = converteddDate.getTime();
			
			Calendar cal = Calendar.getInstance();
			cal.setTimeInMillis(ts);
			
			cal.add(Calendar.MINUTE, -offset);
			
			return cal.getTimeInMillis();
			
		} catch (ParseException e) {
			e.printStackTrace();
		} catch (Exception e) {
			e.printStackTrace();
		}

		return 0;
	}
	
	/**
	 * Parses the UTC end and moves it later by offset minutes. For example, 17:00:00 with an
	 * offset of 30 gives 17:30:00 UTC. Failure returns 0.
	 */
	public static long getBufferEndTimestamp(String date, int offset) {

		SimpleDateFormat sdf_ = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");

		try {
			sdf_.setTimeZone(getTimeZone());
			Date converteddDate = sdf_.parse(date);
			
			long ts = converteddDate.getTime();
			
			Calendar cal = Calendar.getInstance();
			cal.setTimeInMillis(ts);
			
			cal.add(Calendar.MINUTE, offset);
			
			return cal.getTimeInMillis();
		} catch (ParseException e) {
			e.printStackTrace();
		} catch (Exception e) {
			e.printStackTrace();
		}

		return 0;
	}

	/**
	 * Returns the device's standard offset from UTC in minutes, without daylight saving. For
	 * example, a zone at UTC+5:30 gives 330.
	 */
	public static int getCurrentOffset() {
		return Calendar.getInstance().getTimeZone().getRawOffset() / 1000 / 60;
	}

	/**
	 * Maps 24-hour picker values to 12-hour text with two-digit fields. For example, (0, 5) gives
	 * "12:05 Am", (12, 0) gives "12:00 Pm" and (13, 7) gives "01:07 Pm". The markers use the
	 * mixed-case forms Am and Pm.
	 */
	public static String getTimePickerValue(int selectedHour, int selectedMinute) {
		String amPm = "";

		if (selectedHour > 11) {
			if (selectedHour > 12)
				selectedHour -= 12;

			amPm = "Pm";
		} else {
			if (selectedHour == 0)
				selectedHour = selectedHour + 12;

			amPm = "Am";
		}

		String hrStr = String.valueOf(selectedHour);
		String minStr = String.valueOf(selectedMinute);

		if (hrStr.length() == 1)
			hrStr = "0" + hrStr;

		if (minStr.length() == 1)
			minStr = "0" + minStr;

		return hrStr + ":" + minStr + " " + amPm;

	}

	/**
	 * Returns the milliseconds from now until the UTC deadline, which are negative once the
	 * deadline has passed. An unparseable deadline falls back to now, so the result is 0.
	 */
	public static long getDeadLineTime(String deadLineDate) {
		Date currentDate = Calendar.getInstance().getTime();
		long from = currentDate.getTime();
		Date toDate = getTrailDate(deadLineDate);
		long to = toDate != null ? toDate.getTime() : from;
		return to-from;
	}

	/**
	 * Returns today at 23:59:59.000 in the device zone, the last second of the local day.
	 */
	public static long getMaxDate() {
		Calendar cal = Calendar.getInstance(); // locale-specific
		cal.set(Calendar.MILLISECOND, 00);
		cal.set(Calendar.SECOND, 59);
		cal.set(Calendar.MINUTE, 59);
		cal.set(Calendar.HOUR_OF_DAY, 23);
		return cal.getTimeInMillis();
	}

	public static long getMaxDateWeek() {
		Calendar cal = Calendar.getInstance(); // locale-specific
		cal.set(Calendar.MILLISECOND, 00);
		cal.set(Calendar.SECOND, 59);
		cal.set(Calendar.MINUTE, 59);
		cal.set(Calendar.HOUR_OF_DAY, 23);
		// This moves seven days ahead of today, at 23:59:59.
		cal.add(Calendar.DATE, 7);
		return cal.getTimeInMillis();
	}

	/**
	 * Both bounds are strict, so being exactly on the start or end gives false. An unparseable
	 * start becomes 0 and always passes, while an unparseable end becomes 0 and always fails.
	 */
	public static boolean isValidDateTime(String startDate,String endDate) {
		Timestamp currentTimeStamp = new Timestamp(System.currentTimeMillis());
		Timestamp startTimeStamp = new Timestamp(DateTime_Parser.getTimestamp(startDate));
		Timestamp endTimeStamp = new Timestamp(DateTime_Parser.getTimestamp(endDate));

		return currentTimeStamp.after(startTimeStamp) && currentTimeStamp.before(endTimeStamp);
	}

	/**
	 * True while the current time is less than 24 hours after the UTC start. An unparseable start
	 * counts as the epoch, so the result is false.
	 */
	public static boolean isValidPunchInFor24Hr(String startDate) {
		Timestamp currentTimeStamp = new Timestamp(System.currentTimeMillis());
		Timestamp startTimeStamp = new Timestamp(DateTime_Parser.getTimestamp(startDate));

		Calendar cal = Calendar.getInstance();
		cal.setTimeInMillis(startTimeStamp.getTime());
		cal.add(Calendar.HOUR, 24);

		return currentTimeStamp.before(cal.getTime());
	}
	
	/**
	 * True when now lies strictly inside the window from the start minus offsetBeforePunchIn
	 * minutes to the end plus offsetAfterPunchOut minutes. A side that cannot be parsed becomes 0.
	 */
	public static boolean isValidBufferDateTime(String startDate, String endDate, int offsetBeforePunchIn, int offsetAfterPunchOut) {
		Timestamp currentTimeStamp = new Timestamp(System.currentTimeMillis());
		Timestamp startTimeStamp = new Timestamp(DateTime_Parser.getBufferStartTimestamp(startDate, offsetBeforePunchIn));
		Timestamp endTimeStamp = new Timestamp(DateTime_Parser.getBufferEndTimestamp(endDate, offsetAfterPunchOut));

		return currentTimeStamp.after(startTimeStamp) && currentTimeStamp.before(endTimeStamp);
	}
	
	/**
	 * Does not look at the current time. It checks that the UTC start falls after 00:30 today and
	 * the end before 23:59 today, both on the device's clock.
	 */
	public static boolean isValidBufferDateTime_(String startDate,String endDate) {
		Timestamp currentTimeStamp = new Timestamp(System.currentTimeMillis());
		Timestamp startTimeStamp = new Timestamp(DateTime_Parser.getTimestamp(startDate));
		Timestamp endTimeStamp = new Timestamp(DateTime_Parser.getTimestamp(endDate));
		Timestamp startTimeStamp_day = new Timestamp(DateTime_Parser.getDayTimestamp(00, 30));
		Timestamp endTimeStamp_day = new Timestamp(DateTime_Parser.getDayTimestamp(23, 59));

		return startTimeStamp.after(startTimeStamp_day) && endTimeStamp.before(endTimeStamp_day);
	}
	
	/**
	 * True only while now is earlier than the given UTC instant. An unparseable date counts as the
	 * epoch, so the result is false.
	 */
	public static boolean isValidBeforeTime(String date){
		Timestamp bufferBeforePunchIn = new Timestamp(getTimestamp(date));
		
		Timestamp currentTime = new Timestamp(System.currentTimeMillis());
		
		System.out.println("++++++time before"+bufferBeforePunchIn+"    "+"=="+"   "+currentTime+" ===  "+(currentTime.before(bufferBeforePunchIn)));
		return currentTime.before(bufferBeforePunchIn);
	}
	
	/**
	 * True once now is past the given UTC instant. An unparseable date counts as the epoch, so the
	 * result is true.
	 */
	public static boolean isValidAfterTime(String date){
		Timestamp bufferAfterPunchOut = new Timestamp(getTimestamp(date));

		Timestamp currentTime = new Timestamp(System.currentTimeMillis());

		System.out.println("++++++++++time after "+bufferAfterPunchOut+" "+currentTime+"    "+(currentTime.after(bufferAfterPunchOut)));
		return currentTime.after(bufferAfterPunchOut);
	}
	
	/**
	 * Adds bufferBeforePunchIn minutes to the date through getBufferEndTimestamp, then checks that
	 * now is still before that moved instant.
	 */
	public static boolean isValidBeforeBufferTime(String date, int bufferBeforePunchIn) {
		Timestamp bufferBeforePunchIn_ = new Timestamp(getBufferEndTimestamp(date, bufferBeforePunchIn));
		
		Timestamp currentTime = new Timestamp(System.currentTimeMillis());
		
		System.out.println("time before buffer"+bufferBeforePunchIn_+" "+currentTime);
		return currentTime.before(bufferBeforePunchIn_);
	}

	/**
	 * Both sides are local midnights in the device zone: today from the device clock, and the
	 * local day of the UTC instant from getDateFromDate. Equality therefore means the instant
	 * falls on today's local date.
	 */
	public static boolean isValidCurrentDate(String date) {
		SimpleDateFormat sdf_ = new SimpleDateFormat("yyyy-MM-dd");
		Date deviceDate = null;
		try {

			deviceDate = sdf_.parse(sdf_.format(new Date()));

		} catch (ParseException e) {
			e.printStackTrace();
		}

		Date converteddDate = getDateFromDate(date);

		System.out.println("++++++++++++++++++++Date "+deviceDate.equals(converteddDate)+"   "+date+"   "+deviceDate+"   "+converteddDate);
		return  deviceDate.equals(converteddDate);
	}
	
	/**
	 * Parses the UTC instant, then truncates it to midnight of its local day in the device zone.
	 * It returns null if the first parse fails.
	 */
	@SuppressLint("SimpleDateFormat")
	public static Date getDateFromDate(String strDate) {
		Date converteddDate = null;
		SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
		sdf.setTimeZone(getTimeZone());
		try {
			converteddDate = sdf.parse(strDate);

			SimpleDateFormat sdf_ = new SimpleDateFormat("yyyy-MM-dd");
			String date_ = sdf_.format(converteddDate);
			
			converteddDate = sdf_.parse(date_);

			return converteddDate;
		} catch (ParseException e) {
			e.printStackTrace();
		}catch (Exception e) {
			e.printStackTrace();
		}

		return converteddDate;
	}
	
	/**
	 * Returns the device-local "yyyy-MM-dd" of a UTC instant, or null on failure.
	 */
	@SuppressLint("SimpleDateFormat")
	public static String getDateFromDateString(String strDate) {
		Date converteddDate = null;
		SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
		sdf.setTimeZone(getTimeZone());
		try {
			converteddDate = sdf.parse(strDate);
			SimpleDateFormat sdf_ = new SimpleDateFormat("yyyy-MM-dd");
			String date_ = sdf_.format(converteddDate);
			return date_;
		} catch (ParseException e) {
			e.printStackTrace();
		}catch (Exception e) {
			e.printStackTrace();
		}

		return null;
	}

	/**
	 * Writes the instant's UTC wall-clock fields, then reads them back as device-local time
	 * through the Date(String) constructor. The result moves by the device offset; for example, at
	 * UTC+5:30, 10:00 local comes back as 04:30 local.
	 */
	@SuppressLint("SimpleDateFormat")
	public static Date localToGMT(Date dateToConvert) {

		SimpleDateFormat sdf = new SimpleDateFormat("yyyy/MM/dd HH:mm:ss");
		sdf.setTimeZone(TimeZone.getTimeZone("UTC"));

		String gmtTime = sdf.format(dateToConvert);
		Date gmtTime_ = new Date(gmtTime);
		System.out.println( sdf.getTimeZone());
		return gmtTime_;
	}
	
	/**
	 * Returns whole seconds since the epoch, with milliseconds dropped.
	 */
	public static long getCurrentTimestamp() {
		Date date = Calendar.getInstance().getTime();
		Timestamp ts = new Timestamp(date.getTime());
		return ts.getTime()/1000;
	}

	
	/**
	 * Uses the absolute gap, so argument order does not matter. Minutes are shown after the dot,
	 * not a decimal fraction, so a 90-minute gap gives "1.30 hr". Both strings must parse, or
	 * getTime is called on null.
	 */
	public static String getTimeDiff(String outDate,String inDate) {
		Date getoutDate = getTrailDate(outDate);

		Date getInDate = getTrailDate(inDate);
		long t1 = getoutDate.getTime();
		long t2 = getInDate.getTime();
		long timeDiff = t1 >= t2 ? t1 - t2 : t2 - t1;

		//second
		long seconds = timeDiff/1000;
		//minute
		long minutes = timeDiff/(60*1000);
		//hour
		long hours = timeDiff /(60*60*1000);
		//day
		long days = timeDiff /(24*60*60*1000);

		return String.valueOf(hours)+"."+String.format("%02d", minutes % 60)+" hr";
	}
	
	/**
	 * Returns the absolute gap in milliseconds between two UTC instants; for example, 90 minutes
	 * gives 5400000.
	 */
	public static long getTimeDiffSec(String outDate,String inDate) {
		Date getoutDate = getTrailDate(outDate);

		Date getInDate = getTrailDate(inDate);
		long t1 = getoutDate.getTime();
		long t2 = getInDate.getTime();
		long timeDiff = t1 >= t2 ? t1 - t2 : t2 - t1;

		//second
		long difference = timeDiff/1000;
		//minute
		difference = timeDiff/(60*1000);
		//hour
		difference = timeDiff /(60*60*1000);
		//day
		difference = timeDiff /(24*60*60*1000);

		return timeDiff;
	}
	
	/**
	 * Returns the current instant; a Date carries no zone, so the result does not depend on the
	 * device zone.
	 */
	@SuppressLint("SimpleDateFormat")
	public static Date getCurrentDateTime() {
		SimpleDateFormat date_ = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
		date_.setTimeZone(getTimeZone());
		return new Date();
	}
	
	/**
	 * Formats now as UTC "yyyy-MM-dd HH:mm:ss", the same pattern and zone that getTimestamp and
	 * getTrailDate read back.
	 */
	@SuppressLint("SimpleDateFormat")
	public static String getCurrentTime() {
        SimpleDateFormat date_ = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        date_.setTimeZone(getTimeZone());
        String dateString = date_.format(new Date());
        return dateString;
    }

	/**
	 * Uses the device zone, so near midnight this date can differ from the date part of
	 * getCurrentTime.
	 */
	@SuppressLint("SimpleDateFormat")
	public static String getCurrentDate() {
		SimpleDateFormat date_ = new SimpleDateFormat("yyyy-MM-dd");
		String dateString = date_.format(new Date());
		return dateString;
	}

	/**
	 * Formats today's device-local date as MM/dd/yyyy.
	 */
	@SuppressLint("SimpleDateFormat")
	public static String getCurrentDateCertificate() {
		SimpleDateFormat date_ = new SimpleDateFormat("MM/dd/yyyy");
		String dateString = date_.format(new Date());
		return dateString;
	}
	
	/**
	 * Steps back one day on the device calendar, and returns a single space instead of null if
	 * formatting throws.
	 */
	public static String getYesterdayDate(){
		try {
			DateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");
        Calendar cal = Calendar.getInstance();
        cal.add(Calendar.DATE, -1);
		
       return dateFormat.format(cal.getTime());
		}catch(Exception ex){
			ex.printStackTrace();
		}
		
		return " ";
	}
	
	/**
	 * Turns decimal hours into rounded milliseconds; for example, "1.5" gives 5400000. Non-numeric
	 * text throws NumberFormatException, which is not caught here.
	 */
	public static long getTimeStamp(String hours){
		double _hrs = Double.parseDouble(hours);
		
		Double hrs_ = _hrs*(60*60*1000); 
		return Math.round(hrs_);
	}

	/**
	 * Adds two "HH:mm:ss" durations and returns the sum in the same pattern, reading and writing
	 * in UTC.
	 */
	public static String additionOfTime(String fromTime,String toTime) {

		SimpleDateFormat simpleDateFormat = new SimpleDateFormat("HH:mm:ss");
		simpleDateFormat.setTimeZone(getTimeZone());
		Date sidsDate = null;
		Date eidsDate = null;
		long totalTime = 0;

		try {
			sidsDate = simpleDateFormat.parse(fromTime);
			eidsDate = simpleDateFormat.parse(toTime);
		} catch (ParseException e) {
			e.printStackTrace();
		}
		// Parsing "HH:mm:ss" in UTC gives the time as milliseconds from the epoch, so it already
		// counts as a duration and the two can be added. For example, 01:30:00 + 02:15:00 gives
		// 03:45:00. Totals of 24 hours or more wrap around, because the output only shows the time
		// of day. A time that cannot be read counts as zero, and so does toTime when fromTime
		// cannot be read.
		totalTime = (sidsDate != null ? sidsDate.getTime() : 0) + (eidsDate != null ? eidsDate.getTime() : 0);

		Date date = new Date(totalTime);

		return simpleDateFormat.format(date);
	}

	/**
	 * Supplies the one zone, UTC, used by every method that sets a zone. Changing it shifts all of
	 * those methods at once.
	 */
	public static TimeZone getTimeZone() {
		return TimeZone.getTimeZone("UTC");
	}

}
