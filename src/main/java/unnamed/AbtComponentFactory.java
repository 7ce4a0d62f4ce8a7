/*
 * Component factory that builds its result by passing the container straight to AbtRegistrar's
 * _lambda$getComponents$0 method; one shared INSTANCE is handed out by getInstance.
 */
package unnamed;

import com.google.firebase.abt.component.AbtRegistrar;
import com.google.firebase.components.ComponentContainer;
import com.google.firebase.components.ComponentFactory;

public final class AbtComponentFactory
  implements ComponentFactory
{
  public static final AbtComponentFactory INSTANCE = new AbtComponentFactory();
  
  public static ComponentFactory getInstance()
  {
    return INSTANCE;
  }
  
  @Override
  public Object create(ComponentContainer container)
  {
    return AbtRegistrar._lambda$getComponents$0(container);
  }
}
