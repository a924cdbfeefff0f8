/*
 * Stand-in for the CSI delegated-port framework (it.csi.csi.*): the client proxy of a delegated
 * port (PD). The remote PA cannot be had here, so the transport is in process: the proxy implements
 * the PD's public interface and forwards every call to one instance of the PA class, created at the
 * first call. A method the PA class does not have gives UnrecoverableException("Metodo <name> non
 * trovato"); what the PA method throws reaches the caller as thrown.
 */
package it.csi.csi.porte.proxy;

import it.csi.csi.porte.InfoPortaDelegata;
import it.csi.csi.wrapper.UnrecoverableException;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;

public class PDProxy implements InvocationHandler {

  private final InfoPortaDelegata info;
  private Object pa;

  private PDProxy(InfoPortaDelegata info) {
    this.info = info;
  }

  public static Object newInstance(InfoPortaDelegata info) {
    Class intf = info.getInterfacciaPubblica();
    return Proxy.newProxyInstance(intf.getClassLoader(), new Class[] { intf }, new PDProxy(info));
  }

  public Object invoke(Object proxy, Method method, Object[] args) throws Throwable {
    if (method.getDeclaringClass() == Object.class) {
      return method.invoke(this, args);
    }
    Method target;
    synchronized (this) {
      if (pa == null) {
        try {
          pa = Class.forName(info.getClassePA()).newInstance();
        } catch (Exception e) {
          throw new UnrecoverableException("PA " + info.getClassePA() + " non disponibile", e);
        }
      }
    }
    try {
      target = pa.getClass().getMethod(method.getName(), method.getParameterTypes());
    } catch (NoSuchMethodException e) {
      throw new UnrecoverableException("Metodo " + method.getName() + " non trovato");
    }
    try {
      return target.invoke(pa, args);
    } catch (InvocationTargetException e) {
      throw e.getTargetException();
    }
  }
}
