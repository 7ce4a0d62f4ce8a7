package unnamed;

import java.util.Collections;

public final class EmptySetProvider
  implements ObjectProvider
{
  public static final EmptySetProvider INSTANCE = new EmptySetProvider();
  
  public static ObjectProvider getInstance()
  {
    return INSTANCE;
  }
  
  @Override
  public Object get()
  {
    return Collections.emptySet();
  }
}
