<!DOCTYPE html>
<html><head><meta charset="utf-8"><meta name="viewport" content="width=device-width"><title>帮助文档</title></head>
<body><a href="javascript:NativeAction.nativeGo('1')">返回</a><h3>帮助文档</h3><p>常见问题与操作帮助。</p></body></html>
