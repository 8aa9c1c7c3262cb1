/*
 * Integer trigonometry from lookup tables, plus small shared helpers for random numbers, point and
 * rectangle tests, and icon and resource loading. The static block fills the sine table for 0 to
 * 90 degrees and loads two icons. buildTables must then be called to build the cosine and tangent
 * tables before cos or angleOf is used. sin and cos map any angle onto the quarter table by
 * symmetry, and angleOf inverts the tangent table with a linear search. staticSuperCleaningRoutine
 * drops all shared state, and staticClinitSuperClone refills only what the static block sets.
 */
package unnamed;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Random;

import javax.microedition.lcdui.Image;

import multime.MultiME;

public final class TrigMath
{
	static Random random;
	/**
	 * One entry per whole degree from 0 to 90; index 0 is never assigned and stays 0, and the
	 * values rise to 1024 at index 90.
	 */
	private static short[] sineTable;
	private static short[] cosTable;
	private static int[] tangentTable;
	public static Image menuIcon, camIcon;
	static SpriteDatabase spriteDatabase;
	
	
	
	static
	{
		MultiME.classLoaded("ir");
	random = new Random();

	sineTable = new short[91];
	sineTable[1] = 18;
	sineTable[2] = 36;
	sineTable[3] = 54;
	sineTable[4] = 71;
	sineTable[5] = 89;
	sineTable[6] = 107;
	sineTable[7] = 125;
	sineTable[8] = 143;
	sineTable[9] = 160;
	sineTable[10] = 178;
	sineTable[11] = 195;
	sineTable[12] = 213;
	sineTable[13] = 230;
	sineTable[14] = 248;
	sineTable[15] = 265;
	sineTable[16] = 282;
	sineTable[17] = 299;
	sineTable[18] = 316;
	sineTable[19] = 333;
	sineTable[20] = 350;
	sineTable[21] = 367;
	sineTable[22] = 384;
	sineTable[23] = 400;
	sineTable[24] = 416;
	sineTable[25] = 433;
	sineTable[26] = 449;
	sineTable[27] = 465;
	sineTable[28] = 481;
	sineTable[29] = 496;
	sineTable[30] = 512;
	sineTable[31] = 527;
	sineTable[32] = 543;
	sineTable[33] = 558;
	sineTable[34] = 573;
	sineTable[35] = 587;
	sineTable[36] = 602;
	sineTable[37] = 616;
	sineTable[38] = 630;
	sineTable[39] = 644;
	sineTable[40] = 658;
	sineTable[41] = 672;
	sineTable[42] = 685;
	sineTable[43] = 698;
	sineTable[44] = 711;
	sineTable[45] = 724;
	sineTable[46] = 737;
	sineTable[47] = 749;
	sineTable[48] = 761;
	sineTable[49] = 773;
	sineTable[50] = 784;
	sineTable[51] = 796;
	sineTable[52] = 807;
	sineTable[53] = 818;
	sineTable[54] = 828;
	sineTable[55] = 839;
	sineTable[56] = 849;
	sineTable[57] = 859;
	sineTable[58] = 868;
	sineTable[59] = 878;
	sineTable[60] = 887;
	sineTable[61] = 896;
	sineTable[62] = 904;
	sineTable[63] = 912;
	sineTable[64] = 920;
	sineTable[65] = 928;
	sineTable[66] = 935;
	sineTable[67] = 943;
	sineTable[68] = 949;
	sineTable[69] = 956;
	sineTable[70] = 962;
	sineTable[71] = 968;
	sineTable[72] = 974;
	sineTable[73] = 979;
	sineTable[74] = 984;
	sineTable[75] = 989;
	sineTable[76] = 994;
	sineTable[77] = 998;
	sineTable[78] = 1002;
	sineTable[79] = 1005;
	sineTable[80] = 1008;
	sineTable[81] = 1011;
	sineTable[82] = 1014;
	sineTable[83] = 1016;
	sineTable[84] = 1018;
	sineTable[85] = 1020;
	sineTable[86] = 1022;
	sineTable[87] = 1023;
	sineTable[88] = 1023;
	sineTable[89] = 1024;
	sineTable[90] = 1024;
	

	try
	{
	menuIcon = MultiME.createImage("/iconmenu.png", "ir");
	camIcon = MultiME.createImage("/iconcam.png", "ir");
	}
	catch (IOException e)
	{
	// A failed icon load is printed and leaves the icons as they were, but the random source and
	// sine table are already set by this point.
	e.printStackTrace();
	}
	}

	public static void buildTables()
	{
		cosTable = new short[91];
		tangentTable = new int[91];

		for (int degree = 0; degree <= 90; ++degree)
		{
			// The cosine entry reads the sine of the complementary angle: cosTable[60] =
			// sineTable[30] = 512.
			cosTable[degree] = sineTable[90 - degree];
			if (cosTable[degree] == 0)
			{
				// Only degree 90 has a cosine of 0, because sineTable[0] is 0; Integer.MAX_VALUE
				// here means angleOf's search always finds an entry.
				tangentTable[degree] = Integer.MAX_VALUE;
			}
			else
			{
				// The shift by 10 keeps ten fraction bits: degree 45 gives (724<<10)/724 = 1024.
				tangentTable[degree] = (sineTable[degree] << 10) / cosTable[degree];
			}
		}
	}
	
	public static final Image loadImage(String src) {
		Image img = null;
		try {
			// Unlike the static block, any exception is swallowed; the path is printed and null is
			// returned, so callers must check for null.
			img = MultiME.createImage(src, "ir");
		} catch (Exception e) {
		}
		if(img == null)
		{
			MultiME.out.println("Load image '" + src + "': ERROR!!!");
		}
		return img;
	}

	public static final int sin(int angle)
	{
		// Inputs from -360 to 719 end up in 0-359 after this single normalization.
		angle = normalizeAngle(angle);
		// Each quadrant reuses the 0-90 table: 150 reads sineTable[30] = 512, 210 gives -512 and
		// 330 gives -512.
		return angle >= 0 && angle < 90 ? sineTable[angle] : (angle >= 90 && angle < 180 ? sineTable[180 - angle] : (angle >= 180 && angle < 270 ? -sineTable[angle - 180] : -sineTable[360 - angle]));
	}

	public static final int cos(int angle)
	{
		angle = normalizeAngle(angle);
		// Needs buildTables first: cos(120) is -cosTable[60] = -512 and cos(300) is cosTable[60] =
		// 512.
		return angle >= 0 && angle < 90 ? cosTable[angle] : (angle >= 90 && angle < 180 ? -cosTable[180 - angle] : (angle >= 180 && angle < 270 ? -cosTable[angle - 180] : cosTable[360 - angle]));
	}
	
	public static final int angleOf(int x, int y) {
		int angle, result;
		if (x != 0)
		{
			// The slope keeps ten fraction bits and is taken as an absolute value, so the search
			// finds a reference angle from 0 to 90; |y| must stay below 2^21 or the shift
			// overflows.
			int ratio = Math.abs((y << 10) / x);
			int index = 0;

			// first table entry whose tangent reaches the ratio, 0 if none does
			for (int i = 0; i <= 90; ++i)
			{
				if (tangentTable[i] >= ratio)
				{
					index = i;
					break;
				}
			}

			// x=10, y=10 gives ratio 1024 and index 45; the sign tests then turn (-10,10) into
			// 135, (-10,-10) into 225 and (10,-10) into 315.
			angle = index;
			if (y >= 0 && x < 0)
			{
				angle = 180 - angle;
			}

			if (y < 0 && x < 0)
			{
				angle += 180;
			}

			// All cases except x > 0 with y < 0 are finished here.
			if (y >= 0 || x < 0)
			{
				return angle;
			}

			result = 360 - angle;
		}
		else if (y > 0)
		{
			result = 90;
		}
		else
		{
			// x = 0 with y <= 0, the origin included, gives 270.
			result = 270;
		}

		return result;
	}
	
	
	/**
	 * Đưa góc về khoảng 0-359 bằng một lần cộng hoặc trừ 360 độ
	 */
	public static final int normalizeAngle(int angle)
	{
		if(angle >= 360) angle -= 360;
		if(angle < 0) angle += 360;
		return angle;
	}
	
	public static int randomRange(int min, int max)
	{
		/* open limit (max-min)*/
		return (min + random.nextInt(max - min));
	}

	public static int randomInt(int bound)
	{
		// The remainder keeps the sign of nextInt(), so results run from -(bound-1) to bound-1 (-7
		// % 5 = -2); a bound of 0 throws ArithmeticException.
		return random.nextInt() % bound;
	}

public static boolean hasAlpha(int color)
	  {
	    // The arithmetic shift keeps the sign: 0xFF000000 gives -1 and 0x80112233 gives -128, so
	    // any nonzero top byte returns true.
	    int alpha = color >> 24;
	    if (alpha != 0)
	      return true;

	    return false;
	  }

	public static boolean pointInRect(int px, int py, int rx, int ry, int rw, int rh)
	  {
		  // The left and top edges count as inside and the right and bottom edges do not: a
		  // 10-wide rect at x=0 holds x from 0 to 9.
		  if ((px >= rx) && 
				        (px < rx + rw) && 
				        (py >= ry) &&
				        (py < ry + rh))
			  return true;
				    return false;
	  }



	  public static boolean rectsOverlap(int aX, int aY, int aWidth, int aHeight,
			  							int bX, int bY, int bWidth, int bHeight)
	  {
		  // Edges are inclusive, so rectangles that only touch still overlap: a at x=0 with width
		  // 10 and b at x=10 pass, because 10 < 10 is false.
		  if ((aX + aWidth < bX) || 
		        (aX > bX + bWidth)) {
		        return false;
		    }
		    if ((aY + aHeight < bY) || 
		        (aY > bY + bHeight)) {
		        return false;
		    } 

		    return true; 
	  }


public static final byte[] readResource(String path)
{
try
{
InputStream in =  MultiME.getResourceAsStream("".getClass(), path, "ir");
ByteArrayOutputStream stream = new ByteArrayOutputStream();
int data = 0;

// Copies one byte at a time until read returns -1.
while ((data = in.read()) != -1)
{
stream.write(data);
}

in.close();
byte[] retVal = stream.toByteArray();
stream.close();
return retVal;
}
catch (Exception e)
{
// Any exception while opening or reading gives null instead of a partial array.
return null;
}
}
public static final int readShortAt(int offset, byte[] bytes)
{
// Reads an unsigned big-endian value: bytes 0x01 and 0x02 give 258. Masking with 0xFF stops
// negative bytes from spreading sign bits, and offset+1 must be inside the array.
return ((bytes[offset]& 0xFF) << 8) | (bytes[offset + 1] & 0xFF);
}

/**
 * Repeats the static block's steps but does not rebuild cosTable or tangentTable, so buildTables
 * must be called again after a cleanup.
 */
public static void staticClinitSuperClone()
	{
		{
		MultiME.classLoaded("ir");
		}
	random = new Random();
		
	
	sineTable = new short[91];
	sineTable[1] = 18;
	sineTable[2] = 36;
	sineTable[3] = 54;
	sineTable[4] = 71;
	sineTable[5] = 89;
	sineTable[6] = 107;
	sineTable[7] = 125;
	sineTable[8] = 143;
	sineTable[9] = 160;
	sineTable[10] = 178;
	sineTable[11] = 195;
	sineTable[12] = 213;
	sineTable[13] = 230;
	sineTable[14] = 248;
	sineTable[15] = 265;
	sineTable[16] = 282;
	sineTable[17] = 299;
	sineTable[18] = 316;
	sineTable[19] = 333;
	sineTable[20] = 350;
	sineTable[21] = 367;
	sineTable[22] = 384;
	sineTable[23] = 400;
	sineTable[24] = 416;
	sineTable[25] = 433;
	sineTable[26] = 449;
	sineTable[27] = 465;
	sineTable[28] = 481;
	sineTable[29] = 496;
	sineTable[30] = 512;
	sineTable[31] = 527;
	sineTable[32] = 543;
	sineTable[33] = 558;
	sineTable[34] = 573;
	sineTable[35] = 587;
	sineTable[36] = 602;
	sineTable[37] = 616;
	sineTable[38] = 630;
	sineTable[39] = 644;
	sineTable[40] = 658;
	sineTable[41] = 672;
	sineTable[42] = 685;
	sineTable[43] = 698;
	sineTable[44] = 711;
	sineTable[45] = 724;
	sineTable[46] = 737;
	sineTable[47] = 749;
	sineTable[48] = 761;
	sineTable[49] = 773;
	sineTable[50] = 784;
	sineTable[51] = 796;
	sineTable[52] = 807;
	sineTable[53] = 818;
	sineTable[54] = 828;
	sineTable[55] = 839;
	sineTable[56] = 849;
	sineTable[57] = 859;
	sineTable[58] = 868;
	sineTable[59] = 878;
	sineTable[60] = 887;
	sineTable[61] = 896;
	sineTable[62] = 904;
	sineTable[63] = 912;
	sineTable[64] = 920;
	sineTable[65] = 928;
	sineTable[66] = 935;
	sineTable[67] = 943;
	sineTable[68] = 949;
	sineTable[69] = 956;
	sineTable[70] = 962;
	sineTable[71] = 968;
	sineTable[72] = 974;
	sineTable[73] = 979;
	sineTable[74] = 984;
	sineTable[75] = 989;
	sineTable[76] = 994;
	sineTable[77] = 998;
	sineTable[78] = 1002;
	sineTable[79] = 1005;
	sineTable[80] = 1008;
	sineTable[81] = 1011;
	sineTable[82] = 1014;
	sineTable[83] = 1016;
	sineTable[84] = 1018;
	sineTable[85] = 1020;
	sineTable[86] = 1022;
	sineTable[87] = 1023;
	sineTable[88] = 1023;
	sineTable[89] = 1024;
	sineTable[90] = 1024;
	

	try
	{
	menuIcon = MultiME.createImage("/iconmenu.png", "ir");
	camIcon = MultiME.createImage("/iconcam.png", "ir");
	}
	catch (IOException e)
	{
	e.printStackTrace();
	}
	}
	
	public static void staticSuperCleaningRoutine()
	 {
		// Releases every table, icon and the random source; sin, cos, angleOf and the random
		// helpers cannot work until everything is rebuilt.
		random = null;
		sineTable = null;
	 cosTable = null;
	 tangentTable = null;
	 menuIcon = null;
	 camIcon = null;
	 spriteDatabase = null;
	 }
}
