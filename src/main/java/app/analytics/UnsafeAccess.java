/*
 * Gives static read and write access to fields, array elements and memory by offset through one
 * shared sun.misc.Unsafe, obtained under a privileged action. The static initializer probes
 * reflectively which Unsafe and ClassProbe methods exist, then picks a MemoryAccessor.
 * SafeAccessor calls Unsafe's typed methods directly, while IntUnsafeAccessor and
 * LongUnsafeAccessor build byte and boolean access from aligned 32-bit words in native byte order.
 * Apart from allocateInstance, the static helpers forward to that accessor, which stays null when
 * Unsafe is missing. The probe results are exposed through isUnsafeFieldsSupported and
 * isDirectMemorySupported.
 */
package app.analytics;

import com.decryptstringmanager.DecryptString;

import java.lang.reflect.Field;
import java.nio.Buffer;
import java.nio.ByteOrder;
import java.security.AccessController;
import java.util.logging.Level;
import java.util.logging.Logger;

import sun.misc.Unsafe;

/**
 * Reads and writes fields and array elements by memory offset through {@code sun.misc.Unsafe},
 * falling back to int- or long-based access where byte-level methods are missing.
 */
final class UnsafeAccess {
  /**
   * Receives the warnings written when the Unsafe probes fail, so it is assigned before any probe
   * runs in the static initializer.
   */
  private static final Logger logger;
  /**
   * Null when getUnsafe could not obtain an instance. Both Unsafe probes then return false and no
   * accessor is built.
   */
  private static final Unsafe unsafe;
  /**
   * Class returned by ClassProbe.getClazz(). probeMemoryMethods looks up methods on it, so it must
   * be assigned before the two probe calls that follow.
   */
  private static final Class<?> memoryClass;
  /**
   * True only when ClassProbe reports its class present and that class has all eight probed
   * methods taking a long (or an int, for the next field) as first parameter. These two decide
   * between LongUnsafeAccessor and IntUnsafeAccessor.
   */
  private static final boolean supportsLongAccess;
  private static final boolean supportsIntAccess;
  /**
   * The strategy behind the static helpers. It is null when Unsafe is missing, or when ClassProbe
   * is present but neither the long nor the int probe passes.
   */
  private static final MemoryAccessor accessor;
  /**
   * Results of probeDirectMemoryMethods and probeUnsafeFieldMethods, fixed once here and read
   * through the two is...Supported getters.
   */
  private static final boolean directMemorySupported;
  private static final boolean unsafeFieldsSupported;
  // the offset used as a base for by-byte methods
  private static final long byteArrayBaseOffset;
  /**
   * True when the native byte order is big-endian. The int- and long-based accessors use it to
   * pick which 8-bit lane of a 32-bit word holds a given byte address.
   */
  static final boolean bigEndian;

  static {
    Class<double[]> doubleArrayClass = double[].class;
    Class<float[]> floatArrayClass = float[].class;
    Class<long[]> longArrayClass = long[].class;
    Class<int[]> intArrayClass = int[].class;
    Class<boolean[]> booleanArrayClass = boolean[].class;

    logger = Logger.getLogger(UnsafeAccess.class.getName());
    // getUnsafe never throws. A failure leaves unsafe null, which makes both Unsafe probes false
    // and leaves the accessor null.
    unsafe = getUnsafe();
    memoryClass = ClassProbe.getClazz();
    supportsLongAccess = probeMemoryMethods(long.class);
    supportsIntAccess = probeMemoryMethods(int.class);

    // Without Unsafe the accessor stays null. With ClassProbe present, the long-based accessor is
    // preferred over the int-based one. Without ClassProbe, Unsafe's own typed methods are used
    // through SafeAccessor.
    MemoryAccessor tmpAccessor = null;
    if (unsafe != null) {
        if (ClassProbe.isPresent()) {
            if (supportsLongAccess) {
                tmpAccessor = new LongUnsafeAccessor(unsafe);
            } else if (supportsIntAccess) {
                tmpAccessor = new IntUnsafeAccessor(unsafe);
            }
        } else {
            tmpAccessor = new SafeAccessor(unsafe);
        }
    }
    accessor = tmpAccessor;

    // The order matters: arrayBaseOffset reads unsafeFieldsSupported and accessor, so both are
    // assigned before it is first called. Called earlier, it would still see false and return -1.
    directMemorySupported = probeDirectMemoryMethods();
    unsafeFieldsSupported = probeUnsafeFieldMethods();
    // Becomes -1 when unsafeFieldsSupported is false. The byte-array getByte and putByte add it to
    // every index.
    byteArrayBaseOffset = arrayBaseOffset(byte[].class);

    // Offsets and scales of the other array types are looked up but not kept.
    arrayBaseOffset(booleanArrayClass);
    arrayIndexScale(booleanArrayClass);
    arrayBaseOffset(intArrayClass);
    arrayIndexScale(intArrayClass);
    arrayBaseOffset(longArrayClass);
    arrayIndexScale(longArrayClass);
    arrayBaseOffset(floatArrayClass);
    arrayIndexScale(floatArrayClass);
    arrayBaseOffset(doubleArrayClass);
    arrayIndexScale(doubleArrayClass);
    arrayBaseOffset(Object[].class);
    arrayIndexScale(Object[].class);

    // The offset is requested only when the buffer field was found and an accessor exists, because
    // objectFieldOffset is reached through accessor.unsafe.
    Field bufferAddressField = findBufferAddressField();
    if (bufferAddressField != null) {
      MemoryAccessor currentAccessor = accessor;
      if (currentAccessor != null) {
        currentAccessor.unsafe.objectFieldOffset(bufferAddressField);
      }
    }

    // None of the probes above use this value, but the byte and boolean helpers of the word-based
    // accessors consult it on every call.
    bigEndian = ByteOrder.nativeOrder().equals(ByteOrder.BIG_ENDIAN);
  }

  private UnsafeAccess() {}

  /**
   * Returns -1 without touching Unsafe when the field-method probe failed.
   */
  private static int arrayBaseOffset(final Class<?> tclass) {
    return unsafeFieldsSupported ? accessor.unsafe.arrayBaseOffset(tclass) : -1;
  }

  private static int arrayIndexScale(final Class<?> tclass) {
    return unsafeFieldsSupported ? accessor.unsafe.arrayIndexScale(tclass) : -1;
  }

  // returns null if the Unsafe instance cannot be obtained
  static Unsafe getUnsafe() {
    Unsafe unsafe = null;

    try
    {
      // Any Throwable, including errors and security exceptions, is swallowed. This lets the
      // static initializer finish with a null Unsafe instead of failing class initialization.
      unsafe = AccessController.doPrivileged(new UnsafePrivilegedAction());
    } catch (final Throwable ignored) {

    }

    return unsafe;
  }

  private static Field findBufferAddressField() {
    // When ClassProbe is present, one field name is tried first and accepted whatever its type.
    // Otherwise, or if that field is absent, a second name is tried and accepted only if it is
    // declared as long. Null means neither matched.
    if (ClassProbe.isPresent()) {
      Field field = findDeclaredField(Buffer.class, DecryptString.decryptString("4dc546b2886082681c676dfa46ce37198049f9e50758e0d341077ead5de1a9eb"));
      if (field != null) {
        return field;
      }
    }

    Field field = findDeclaredField(Buffer.class, DecryptString.decryptString("3cb04b398ee0a361b1d6cb6b4073669d"));
    if (field != null && field.getType() == long.class) {
      return field;
    }

    return null;
  }

  // Emulates byte and boolean access on top of 32-bit reads and writes.
  static final class IntUnsafeAccessor extends MemoryAccessor {
    IntUnsafeAccessor(Unsafe unsafe) {
      super(unsafe);
    }

    @Override
    public byte getByte(Object target, long offset) {
      // Picking the lane by native order makes the result the byte stored at that exact address,
      // even though a whole aligned word is read.
      return bigEndian
          ? getByteBigEndian(target, offset)
          : getByteLittleEndian(target, offset);
    }

    /**
     * This is a read-modify-write of the enclosing 32-bit word. The other three bytes are written
     * back with the values just read.
     */
    @Override
    public void putByte(Object target, long offset, byte value) {
      if (bigEndian) {
        putByteBigEndian(target, offset, value);
      } else {
        putByteLittleEndian(target, offset, value);
      }
    }

    @Override
    public double getDouble(Object target, long offset) {
      return Double.longBitsToDouble(getLong(target, offset));
    }

    @Override
    public float getFloat(Object target, long offset) {
      return Float.intBitsToFloat(getInt(target, offset));
    }

    /**
     * The stored bits come from Double.doubleToLongBits, which maps every NaN to one canonical bit
     * pattern before putLong writes it.
     */
    @Override
    public void putDouble(Object target, long offset, double value) {
      putLong(target, offset, Double.doubleToLongBits(value));
    }

    @Override
    public void putFloat(Object target, long offset, float value) {
      putInt(target, offset, Float.floatToIntBits(value));
    }

    /**
     * A boolean occupies one byte lane. It is written as 1 or 0, and any nonzero byte reads back
     * as true.
     */
    @Override
    public boolean getBoolean(Object target, long offset) {
      return bigEndian
          ? getBooleanBigEndian(target, offset)
          : getBooleanLittleEndian(target, offset);
    }

    @Override
    public void putBoolean(Object target, long offset, boolean value) {
      if (bigEndian) {
        putBooleanBigEndian(target, offset, value);
      } else {
        putBooleanLittleEndian(target, offset, value);
      }
    }
  }

  /**
   * Same byte, boolean, float and double handling as IntUnsafeAccessor. The static initializer
   * picks this one when the long-based memory probe passes, which is checked before the int one.
   */
  static final class LongUnsafeAccessor extends MemoryAccessor {
    LongUnsafeAccessor(Unsafe unsafe) {
      super(unsafe);
    }

    @Override
    public byte getByte(Object target, long offset) {
      return bigEndian
          ? getByteBigEndian(target, offset)
          : getByteLittleEndian(target, offset);
    }

    @Override
    public void putByte(Object target, long offset, byte value) {
      if (bigEndian) {
        putByteBigEndian(target, offset, value);
      } else {
        putByteLittleEndian(target, offset, value);
      }
    }

    @Override
    public double getDouble(Object target, long offset) {
      return Double.longBitsToDouble(getLong(target, offset));
    }

    @Override
    public float getFloat(Object target, long offset) {
      return Float.intBitsToFloat(getInt(target, offset));
    }

    @Override
    public void putDouble(Object target, long offset, double value) {
      putLong(target, offset, Double.doubleToLongBits(value));
    }

    @Override
    public void putFloat(Object target, long offset, float value) {
      putInt(target, offset, Float.floatToIntBits(value));
    }

    @Override
    public boolean getBoolean(Object target, long offset) {
      return bigEndian
          ? getBooleanBigEndian(target, offset)
          : getBooleanLittleEndian(target, offset);
    }

    @Override
    public void putBoolean(Object target, long offset, boolean value) {
      if (bigEndian) {
        putBooleanBigEndian(target, offset, value);
      } else {
        putBooleanLittleEndian(target, offset, value);
      }
    }
  }

  /**
   * Used when ClassProbe is absent. Each call goes straight to Unsafe's typed method at the given
   * offset, with no word emulation.
   */
  static final class SafeAccessor extends MemoryAccessor {
    SafeAccessor(Unsafe unsafe) {
      super(unsafe);
    }

    @Override
    public byte getByte(Object target, long offset) {
      return unsafe.getByte(target, offset);
    }

    @Override
    public void putByte(Object target, long offset, byte value) {
      unsafe.putByte(target, offset, value);
    }

    @Override
    public double getDouble(Object target, long offset) {
      return unsafe.getDouble(target, offset);
    }

    @Override
    public float getFloat(Object target, long offset) {
      return unsafe.getFloat(target, offset);
    }

    @Override
    public void putDouble(Object target, long offset, double value) {
      unsafe.putDouble(target, offset, value);
    }

    @Override
    public void putFloat(Object target, long offset, float value) {
      unsafe.putFloat(target, offset, value);
    }

    @Override
    public boolean getBoolean(Object target, long offset) {
      return unsafe.getBoolean(target, offset);
    }

    @Override
    public void putBoolean(Object target, long offset, boolean value) {
      unsafe.putBoolean(target, offset, value);
    }
  }

  /**
   * Base of the three strategies. Int and long access is final and goes straight to Unsafe, while
   * subclasses decide how bytes, booleans, floats and doubles are reached.
   */
  abstract static class MemoryAccessor {
    /**
     * The outer class also reads this directly for object access, array offsets and the buffer
     * field offset.
     */
    Unsafe unsafe;

    MemoryAccessor(Unsafe unsafe) {
      this.unsafe = unsafe;
    }

    public abstract byte getByte(Object target, long offset);

    public abstract void putByte(Object target, long offset, byte value);

    public abstract boolean getBoolean(Object target, long offset);

    public abstract float getFloat(Object target, long offset);

    public abstract double getDouble(Object target, long offset);

    public abstract void putBoolean(Object target, long offset, boolean value);

    public abstract void putFloat(Object target, long offset, float value);

    public abstract void putDouble(Object target, long offset, double value);

    public final int getInt(Object target, long offset) {
      return unsafe.getInt(target, offset);
    }

    public final void putInt(Object target, long offset, int value) {
      unsafe.putInt(target, offset, value);
    }

    /**
     * getLong and putLong also back getDouble and putDouble in both word-based accessors.
     */
    public final long getLong(Object target, long offset) {
      return unsafe.getLong(target, offset);
    }

    public final void putLong(Object target, long offset, long value) {
      unsafe.putLong(target, offset, value);
    }
  }

  /**
   * Both getters return values fixed once by the static initializer, since the fields are final.
   */
  static boolean isUnsafeFieldsSupported() {
    return unsafeFieldsSupported;
  }

  static boolean isDirectMemorySupported() {
    return directMemorySupported;
  }

  /**
   * Returns false without Unsafe. Otherwise it looks up nine methods on the instance's runtime
   * class by name and parameter types; that is enough when ClassProbe is present, and otherwise
   * eight more must also exist.
   */
  private static boolean probeUnsafeFieldMethods() {
    if (unsafe == null) {
      return false;
    }

    try {
      Class<?> clazz = unsafe.getClass();
      clazz.getMethod(DecryptString.decryptString("a320ee1dc145296d266fa9ef74dc5a7c63c9c092dead7aae263ccc04368a509c"), new Class<?>[] {Field.class});
      clazz.getMethod(DecryptString.decryptString("cc30d64c12131160244125dbfae1d34a"), new Class<?>[] {Class.class});
      clazz.getMethod(DecryptString.decryptString("17456a201e69ea77b4f07d29dc339de8"), new Class<?>[] {Class.class});
      clazz.getMethod(DecryptString.decryptString("3a37f4adc0b9f5ae8f713a3c9ee96d60"), new Class<?>[] {Object.class, long.class});
      clazz.getMethod(DecryptString.decryptString("724f42ef3ce6dd3fc7433fd76da25b9a"), new Class<?>[] {Object.class, long.class, int.class});
      clazz.getMethod(DecryptString.decryptString("656c2fd924e1a759e6743434d102ebd9"), new Class<?>[] {Object.class, long.class});
      clazz.getMethod(DecryptString.decryptString("0967ec7896fe66f3a4de4a6bc6fb4d20"), new Class<?>[] {Object.class, long.class, long.class});
      clazz.getMethod(DecryptString.decryptString("7242a9c9ba42367bf424c227bd3f6e48"), new Class<?>[] {Object.class, long.class});
      clazz.getMethod(DecryptString.decryptString("02818cfa995eaf381470b87cebf4bd3e"), new Class<?>[] {Object.class, long.class, Object.class});

      // The eight lookups below take byte, boolean, float and double values. With ClassProbe
      // present, the chosen accessor builds those types from int and long methods, so they are
      // skipped.
      if (ClassProbe.isPresent()) {
        return true;
      }

      clazz.getMethod(DecryptString.decryptString("0c6d00297a1bd54b917903da45fa88f2"), new Class<?>[] {Object.class, long.class});
      clazz.getMethod(DecryptString.decryptString("1146d431cd008bc605416174cf7ea1e2"), new Class<?>[] {Object.class, long.class, byte.class});
      clazz.getMethod(DecryptString.decryptString("0002d0abec602ca2cd4b3855beb18a8e"), new Class<?>[] {Object.class, long.class});
      clazz.getMethod(DecryptString.decryptString("ce01fa60f2aeaf59d73c22e9bd75ba1c"), new Class<?>[] {Object.class, long.class, boolean.class});
      clazz.getMethod(DecryptString.decryptString("47827492a7d46128d2ac8da804bbf2d7"), new Class<?>[] {Object.class, long.class});
      clazz.getMethod(DecryptString.decryptString("655f5a9c45a83caf6afd79841f63e4ae"), new Class<?>[] {Object.class, long.class, float.class});
      clazz.getMethod(DecryptString.decryptString("3dc2097c8ed4b3ae399f0d64805997a1"), new Class<?>[] {Object.class, long.class});
      clazz.getMethod(DecryptString.decryptString("5b72ad2e968ebe75e4068474e2e69f02"), new Class<?>[] {Object.class, long.class, double.class});

    } catch (Throwable ignored) {
      // Any lookup failure, a NoSuchMethodException or any other Throwable, is logged as a warning
      // with the throwable appended and then reported as false.
      final String errorMsg = DecryptString.decryptString("10dbad7c741d053af862438fa28db3dec3c58077bc5136317fcb602185213ba25a2bf623243f84e318b771b85cafa92c77979b32baaaa8380a7d4f2630830d7aaffb2a752619db92b1cb02c2bef299ce") + ignored;
      logger.logp(Level.WARNING,
          DecryptString.decryptString("10f0e9b261568cea0c37c6e7fefd3a9e0b6d6af90004cc9fa20cb37eca4b8a90"),
          DecryptString.decryptString("5f5b50440aff12541b0d6137a977264a70b9c678e41b0a192ebb9dba159f105e"), errorMsg);

      return false;
    }

    return true;
  }

  /**
   * Returns false when ClassProbe is absent. Otherwise it is true only if memoryClass has all
   * eight listed methods whose first parameter is the given type, such as long.class or int.class.
   * Failures here are not logged.
   */
  private static boolean probeMemoryMethods(Class<?> type) {

    final Class<byte[]> byteArrayClass = byte[].class;
    if (!ClassProbe.isPresent()) {
      return false;
    }

    try {
      Class<?> clazz = memoryClass;
      clazz.getMethod(DecryptString.decryptString("ca64e3704a167b8013de1f0eddf93e59"), new Class<?>[] {type, boolean.class});
      clazz.getMethod(DecryptString.decryptString("2fd5f59a19b7a26d7f6db9ff835b45cb"), new Class<?>[] {type, long.class, boolean.class});
      clazz.getMethod(DecryptString.decryptString("2db98a22060153283ae7cadfcb5a0fc7"), new Class<?>[] {type, int.class, boolean.class});
      clazz.getMethod(DecryptString.decryptString("6a8275557c8e6c0383c714a8155263f6"), new Class<?>[] {type, boolean.class});
      clazz.getMethod(DecryptString.decryptString("bb4cd75309febbcf79a15577a491c42f"), new Class<?>[] {type, byte.class});
      clazz.getMethod(DecryptString.decryptString("3a05018f274ab4c58ea150d71396b951"), new Class<?>[] {type});
      clazz.getMethod(DecryptString.decryptString("6d360e798ec21329885b6fbc4e5aaf19"), new Class<?>[] {type, byteArrayClass, int.class, int.class});
      clazz.getMethod(DecryptString.decryptString("e5d6a8b7aa2b55b007773e87cd786a85"), new Class<?>[] {type, byteArrayClass, int.class, int.class});

      return true;
    } catch(Throwable ignored) {

      return false;
    }
  }

  /**
   * Returns false without Unsafe or without a buffer address field. With ClassProbe present, two
   * lookups plus the field are enough; otherwise eight more address-based methods, including two
   * copyMemoryName overloads, must also exist.
   */
  private static boolean probeDirectMemoryMethods() {

    final String copyMemoryName = DecryptString.decryptString("4c58fb4482af07f61c4891f8be03070e");
    final String getMethodName  = DecryptString.decryptString("656c2fd924e1a759e6743434d102ebd9");
    if (unsafe == null) {
      return false;
    }

    try {
      Class<?> clazz = unsafe.getClass();
      clazz.getMethod(DecryptString.decryptString("a320ee1dc145296d266fa9ef74dc5a7c63c9c092dead7aae263ccc04368a509c"), new Class<?>[] {Field.class});

      clazz.getMethod(getMethodName, new Class<?>[] {Object.class, long.class});

      // Direct memory support therefore also depends on java.nio.Buffer declaring one of the
      // fields findBufferAddressField accepts.
      if (findBufferAddressField() == null) {
        return false;
      }

      if (ClassProbe.isPresent()) {
        return true;
      }

      clazz.getMethod(DecryptString.decryptString("0c6d00297a1bd54b917903da45fa88f2"), new Class<?>[] {long.class});
      clazz.getMethod(DecryptString.decryptString("1146d431cd008bc605416174cf7ea1e2"), new Class<?>[] {long.class, byte.class});
      clazz.getMethod(DecryptString.decryptString("3a37f4adc0b9f5ae8f713a3c9ee96d60"), new Class<?>[] {long.class});
      clazz.getMethod(DecryptString.decryptString("724f42ef3ce6dd3fc7433fd76da25b9a"), new Class<?>[] {long.class, int.class});
      clazz.getMethod(getMethodName, new Class<?>[] {long.class});
      clazz.getMethod(DecryptString.decryptString("0967ec7896fe66f3a4de4a6bc6fb4d20"), new Class<?>[] {long.class, long.class});
      clazz.getMethod(copyMemoryName, new Class<?>[] {long.class, long.class, long.class});
      clazz.getMethod(copyMemoryName, new Class<?>[] {Object.class, long.class, Object.class, long.class, long.class});

    } catch (Throwable ignored) {
      // Logs the same message as the field probe but under a different source-method name, then
      // reports false.
      final String errorMsg = DecryptString.decryptString("10dbad7c741d053af862438fa28db3dec3c58077bc5136317fcb602185213ba25a2bf623243f84e318b771b85cafa92c77979b32baaaa8380a7d4f2630830d7aaffb2a752619db92b1cb02c2bef299ce") + ignored;
      logger.logp(Level.WARNING,
          DecryptString.decryptString("10f0e9b261568cea0c37c6e7fefd3a9e0b6d6af90004cc9fa20cb37eca4b8a90"),
          DecryptString.decryptString("1ead77af537a5b7be96ab63f75d9cac125400214c37d14f94eda8d6049a48b04dcb8af87ff1d947546a7033a40a8bc49"), errorMsg);

      return false;
    }


    return true;
  }

  /*
   * Methods to access field, by the offset address
   */
  static byte getByte(byte[] target, long offset) {
    // The offset is an index into the array. The base offset is added so the accessor gets the
    // element's offset within the array object: if the base were 16, index 5 becomes 21.
    return accessor.getByte(target, byteArrayBaseOffset + offset);
  }

  private static byte getByteBigEndian(Object target, long offset) {
    // Address 21 rounds down to word 20. Its low bits 01 invert to 10, so the shift is 16 and bits
    // 16 to 23 of the big-endian word hold the byte.
    long alignedOffset = offset & ~3;
    int shift = (~(int) offset & 3) << 3;
    return (byte) (getInt(target, alignedOffset) >>> shift);
  }

  private static byte getByteLittleEndian(Object target, long offset) {
    long alignedOffset = offset & ~3;
    // For address 21, the low bits 1 give shift 8, so bits 8 to 15 hold the byte. The unsigned
    // shift followed by the cast keeps only those eight bits.
    int shift = ((int) offset & 3) << 3;
    return (byte) (getInt(target, alignedOffset) >>> shift);
  }

  static boolean getBoolean(Object target, long offset) {
    return accessor.getBoolean(target, offset);
  }

  static float getFloat(Object target, long offset) {
    return accessor.getFloat(target, offset);
  }

  static double getDouble(Object target, long offset) {
    return accessor.getDouble(target, offset);
  }

  static void putByte(byte[] target, long offset, byte value) {
    // Like getByte, this treats offset as an array index and adds byteArrayBaseOffset to it.
    accessor.putByte(target, byteArrayBaseOffset + offset, value);
  }

  private static void putByteBigEndian(Object target, long offset, byte value) {
    long alignedOffset = offset & ~3;
    int shift = (~(int) offset & 3) << 3;
    // The mask clears only the target lane before the new byte is ORed in. For shift 16 the mask
    // is 0x00ff0000.
    int mask = 0xff << shift;
    int lw = getInt(target, alignedOffset);
    // The value & 0xff keeps a negative byte from sign-extending over the other lanes: -1 alone
    // would set all 32 bits, while -1 & 0xff sets only the target lane.
    lw = (lw & ~mask) | ((value & 0xff) << shift);
    putInt(target, alignedOffset, lw);
  }

  /**
   * This is the same read-modify-write as putByteBigEndian, but lane 0 is the least significant
   * byte, so address 22 gives shift 16.
   */
  private static void putByteLittleEndian(Object target, long offset, byte value) {
    long alignedOffset = offset & ~3;
    int shift = ((int) offset & 3) << 3;
    int mask = 0xff << shift;
    int lw = getInt(target, alignedOffset);
    lw = (lw & ~mask) | ((value & 0xff) << shift);
    putInt(target, alignedOffset, lw);
  }

  /**
   * Methods accepts offset address
   *
   */
  static int getInt(Object target, long offset) {
    // Unlike the byte-array helpers, these pass offsets through unchanged, so callers must supply
    // the full field or element offset.
    return accessor.getInt(target, offset);
  }

  static long getLong(Object target, long offset) {
    return accessor.getLong(target, offset);
  }

  /**
   * Object access bypasses the accessor subclass and calls Unsafe's reference methods through
   * accessor.unsafe.
   */
  static Object getObject(Object target, long offset) {
    return accessor.unsafe.getObject(target, offset);
  }

  static void putFloat(Object target, long offset, float value) {
    accessor.putFloat(target, offset, value);
  }

  static void putDouble(Object target, long offset, double value) {
    accessor.putDouble(target, offset, value);
  }

  static void putInt(Object target, long offset, int value) {
    accessor.putInt(target, offset, value);
  }

  static void putLong(Object target, long offset, long value) {
    accessor.putLong(target, offset, value);
  }

  static void putObject(Object target, long offset, Object value) {
    accessor.unsafe.putObject(target, offset, value);
  }

  static void putBoolean(Object target, long offset, boolean value) {
    accessor.putBoolean(target, offset, value);
  }

  /**
   * A boolean is written as byte 1 or 0 into its lane, and the matching read treats any nonzero
   * lane as true.
   */
  private static void putBooleanBigEndian(Object target, long offset, boolean value) {
    putByteBigEndian(target, offset, (byte) (value ? 1 : 0));
  }

  private static boolean getBooleanBigEndian(Object target, long offset) {
    return getByteBigEndian(target, offset) != 0;
  }

  private static void putBooleanLittleEndian(Object target, long offset, boolean value) {
    putByteLittleEndian(target, offset, (byte) (value ? 1 : 0));
  }

  private static boolean getBooleanLittleEndian(Object target, long offset) {
    return getByteLittleEndian(target, offset) != 0;
  }

  /**
   * Uses the static Unsafe rather than the accessor's, and creates the object without running any
   * constructor. An InstantiationException is rethrown unchecked as IllegalStateException.
   */
  static <T> T allocateInstance(Class<T> tclass) {
    T obj = null;
    try {
      obj = (T)unsafe.allocateInstance(tclass);
    } catch(final InstantiationException e) {
      throw new IllegalStateException(e);
    }

    return obj;
  }

  /**
   * getDeclaredField searches only the given class, not its superclasses. Any Throwable, such as a
   * security exception, also yields null.
   */
  private static Field findDeclaredField(Class<?> parent, String fieldName) {
    Field field = null;
    try {
      field = parent.getDeclaredField(fieldName);
    } catch (Throwable t) {
      // ignore if the field is absent
    }
    return field;
  }


}
