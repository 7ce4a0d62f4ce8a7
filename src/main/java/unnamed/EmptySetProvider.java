/*
 * Provider whose get always returns Collections.emptySet(), an immutable empty set; getInstance
 * hands out one shared INSTANCE.
 */
package unnamed;

import com.google.firebase.inject.Provider;

import java.util.Collections;

public final class EmptySetProvider
  implements Provider
{
  public static final EmptySetProvider INSTANCE = new EmptySetProvider();
  
  public static Provider getInstance()
  {
    return INSTANCE;
  }
  
  @Override
  public Object get()
  {
    return Collections.emptySet();
  }
}
